/*
 * Shared singleton Runnable whose run() does nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
