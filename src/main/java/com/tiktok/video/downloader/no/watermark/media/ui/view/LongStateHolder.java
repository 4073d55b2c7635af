package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class LongStateHolder extends BufferBase {
    /**
     * Stays 0 until assigned.
     */
    public long timestamp;

    public LongStateHolder() {
        super(1);
    }
}
