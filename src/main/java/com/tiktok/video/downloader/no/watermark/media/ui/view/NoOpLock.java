/*
 * LockProvider whose lock and unlock do nothing, shared through the INSTANCE singleton.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class NoOpLock implements LockProvider {
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
