package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * An empty {@link Callback}.
 */
public final class NoOpCallback implements Callback {
}
