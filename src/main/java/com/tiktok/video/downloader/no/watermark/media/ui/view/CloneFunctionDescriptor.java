/*
 * Produces the synthetic methods for a containing class, here a single clone function built fresh
 * on each call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;
import java.util.Objects;

/**
 * Supplies the synthetic {@code clone} function of its containing class.
 */
public final class CloneFunctionDescriptor extends FunctionDescriptorImpl {
    public static final CloneFunctionDescriptor Companion = null;
    public static final Name CLONE_NAME;

    public CloneFunctionDescriptor(StorageManager storageManager, OwnerClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    public List<DeclarationDescriptor> createSyntheticMethods() {
        OwnerClassDescriptor ownerClass = this.containingClass;
        Objects.requireNonNull(Annotations.COMPANION);
        // Created with no annotations, no source element and the shared CLONE_NAME.
        SimpleFunction cloneFunction = SimpleFunction.create(ownerClass, Annotations.Companion.EMPTY, CLONE_NAME, Mode.Kind.DECLARATION, SourceElement.NO_SOURCE);
        ReceiverParameter receiver = this.containingClass.getThisAsReceiverParameter();
        EmptyList emptyList = EmptyList.INSTANCE;
        // No type parameters or value parameters (both empty lists); the receiver is the owning
        // class itself, the return type is the built-in Any type, and the function is open and
        // protected.
        cloneFunction.initialize(null, receiver, emptyList, emptyList, DescriptorUtils.getBuiltIns(this.containingClass).getAnyType(), Modality.OPEN, Visibilities.PROTECTED);
        return AppUtils.listOf(cloneFunction);
    }

    static {
        // Built once at class load, so every instance shares the same name object.
        Name identifier = Name.identifier("clone");
        Intrinsics.checkNotNullExpressionValue(identifier, "identifier(\"clone\")");
        CLONE_NAME = identifier;
    }
}
