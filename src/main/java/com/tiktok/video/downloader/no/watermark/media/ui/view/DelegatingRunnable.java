/*
 * Runnable that reports a canceled load to one listener, passing the dispatcher's window index and
 * media period id with the load info and load data.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class DelegatingRunnable implements Runnable {
    public final MediaEventListener.MediaEventDispatcher cache;
    public final MediaEventListener entry;
    public final LoadData config;
    public final LoadInfo listener;

    @Override
    public final void run() {
        MediaEventListener.MediaEventDispatcher mediaEventDispatcher = this.cache;
        // The dispatcher's fields are read when run executes, not at construction; the field named
        // listener holds the LoadInfo and config holds the LoadData.
        this.entry.onLoadCanceled(mediaEventDispatcher.windowIndex, mediaEventDispatcher.mediaPeriodId, this.listener, this.config);
    }

    public DelegatingRunnable(MediaEventListener.MediaEventDispatcher mediaEventDispatcher, MediaEventListener listener, LoadInfo loadInfo, LoadData loadData) {
        this.cache = mediaEventDispatcher;
        this.entry = listener;
        this.listener = loadInfo;
        this.config = loadData;
    }
}
