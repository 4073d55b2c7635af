/*
 * Decides whether a declaration's name is in SPECIAL_NAMES. If it is, the class searches the
 * declarations it overrides through DescriptorUtils.firstOverridden, using BuiltinNameProjector to
 * match signatures in SPECIAL_SIGNATURES.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class BuiltinSpecialNames extends SpecialBuiltinMembers {
    public static final BuiltinSpecialNames INSTANCE = new BuiltinSpecialNames();

    /**
     * A null name fails in checkNotNullParameter before the set lookup.
     */
    public final boolean isSpecialName(Name name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        return SpecialBuiltinMembers.SPECIAL_NAMES.contains(name);
    }

    public static final DeclarationDescriptor mapSpecialBuiltin(DeclarationDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        BuiltinSpecialNames builtinSpecialNames = INSTANCE;
        Name name = functionDescriptor.getName();
        Intrinsics.checkNotNullExpressionValue(name, "functionDescriptor.name");
        // A name outside SPECIAL_NAMES returns null right away, so the walk over overridden
        // declarations happens only for special names.
        if (!builtinSpecialNames.isSpecialName(name)) {
            return null;
        }
        return (DeclarationDescriptor) DescriptorUtils.firstOverridden(functionDescriptor, false, BuiltinNameProjector.INSTANCE, 1);
    }
}
