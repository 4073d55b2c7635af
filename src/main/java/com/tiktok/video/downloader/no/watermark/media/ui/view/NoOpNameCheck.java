/*
 * Singleton one-argument function that throws on a null descriptor and returns null for any other;
 * NameValidator's collection constructor uses it as its default check.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class NoOpNameCheck extends Lambda implements Function1<DeclarationDescriptor, String> {
    public static final NoOpNameCheck INSTANCE = new NoOpNameCheck();

    public NoOpNameCheck() {
        super(1);
    }

    @Override
    public final String invoke(DeclarationDescriptor declarationDescriptor) {
        Intrinsics.checkNotNullParameter(declarationDescriptor, "$this$null");
        return null;
    }
}
