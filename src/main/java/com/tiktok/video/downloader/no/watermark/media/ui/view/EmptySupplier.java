/*
 * Stateless ValueSupplier singleton whose get reads the platform SDK level and always returns
 * null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EmptySupplier implements ValueSupplier {
    public static final EmptySupplier INSTANCE = new EmptySupplier();

    @Override
    public final Object get() {
        int i = PlatformUtil.SDK_INT;
        return null;
    }
}
