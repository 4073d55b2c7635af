/*
 * Wraps a simple Kotlin type and always reports it as not marked nullable. copy wraps a new
 * delegate the same way, so the non-null marking survives copying.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class NonMarkedSimpleType extends DelegatingType {
    public NonMarkedSimpleType(SimpleKotlinType delegate) {
        super(delegate);
        Intrinsics.f(delegate, "delegate");
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public WrappedSimpleType copy(SimpleKotlinType delegate) {
        Intrinsics.f(delegate, "delegate");
        return new NonMarkedSimpleType(delegate);
    }
}
