package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** When the last full-screen ad went off screen (ms; 0 when none has been shown). */
public class ShowStats {
    public final long lastShownAt;

    public ShowStats(long lastShownAt) {
        this.lastShownAt = lastShownAt;
    }
}
