/*
 * When invoked, supplies the annotation list for one proto key and target kind. The owner first
 * turns its context's containing declaration into a container, and the annotation loader is asked
 * only when that container exists. A missing container, or a null result from the loader, yields
 * the shared empty list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;

public final class ResolvedListProvider extends Lambda implements NoArgFunction {
    public final KotlinTargetKind arguments;
    public final ProtoKey key;

    public final MemberResolver owner;

    public ResolvedListProvider(MemberResolver memberResolver, ProtoKey protoKey, KotlinTargetKind kotlinTargetKind) {
        super(0);
        this.owner = memberResolver;
        this.key = protoKey;
        this.arguments = kotlinTargetKind;
    }

    @Override
    public Object invoke() {
        ContainerRef target = this.owner.toContainer(this.owner.context.containingDeclaration);
        List<? extends AnnotationDescriptor> list = target == null ? null : this.owner.context.components.annotationLoader.loadAnnotations(target, this.key, this.arguments);
        return list == null ? EmptyCollections.EMPTY_LIST : list;
    }
}
