package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Lambda that only checks its receiver and does nothing else. */
public final class IgnoreLambda extends Lambda implements Function1 {
    public static final IgnoreLambda INSTANCE = new IgnoreLambda();

    @Override
    public Object invoke(Object object) {
        // The cast rejects other types and the check rejects null. Otherwise the result is always
        // null.
        Intrinsics.checkNotNullParameter((DeclarationDescriptor) object, "$this$null");
        return null;
    }

    public IgnoreLambda() {
        super(1);
    }
}
