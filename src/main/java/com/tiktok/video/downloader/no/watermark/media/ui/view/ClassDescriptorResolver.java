/*
 * Resolves a ClassId to class data in two steps: the class finder locates the matching binary
 * class, then the descriptor resolver reads that class's data. Both collaborators are fixed at
 * construction, where null arguments are rejected.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ClassDescriptorResolver implements ClassDataLookup {
    public final KotlinClassFinder kotlinClassFinder;
    public final DescriptorResolver deserializedDescriptorResolver;

    public ClassDescriptorResolver(KotlinClassFinder kotlinClassFinder, DescriptorResolver deserializedDescriptorResolver) {
        Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
        Intrinsics.checkNotNullParameter(deserializedDescriptorResolver, "deserializedDescriptorResolver");
        this.kotlinClassFinder = kotlinClassFinder;
        this.deserializedDescriptorResolver = deserializedDescriptorResolver;
    }

    @Override
    public ClassData resolveClassDescriptor(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        KotlinBinaryClass kotlinClass = AppUtils.findKotlinClass(this.kotlinClassFinder, classId);
        // When no binary class exists for the id, null is returned and the resolver is never
        // consulted.
        if (kotlinClass == null) {
            return null;
        }
        Intrinsics.areEqual(kotlinClass.getClassId(), classId);
        return this.deserializedDescriptorResolver.readClassData(kotlinClass);
    }
}
