/*
 * Singleton predicate that BuiltinSpecialNames.mapSpecialBuiltin passes to firstOverridden. For a
 * given Mode it computes the JVM signature and returns a Boolean telling whether
 * SPECIAL_SIGNATURES contains it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class BuiltinNameProjector extends Lambda implements Function1 {
    public static final BuiltinNameProjector INSTANCE = new BuiltinNameProjector();

    public BuiltinNameProjector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast comes first, so an argument that is not a Mode fails with ClassCastException
        // before the null check runs.
        Mode mode = (Mode) o;
        Intrinsics.checkNotNullParameter(mode, "it");
        BuiltinSpecialNames builtinSpecialNames = BuiltinSpecialNames.INSTANCE;
        return CollectionsKt.contains(SpecialBuiltinMembers.SPECIAL_SIGNATURES, JvmSignatures.computeSignature(mode));
    }
}
