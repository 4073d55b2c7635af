/*
 * Runnable that delivers one load event to a MediaEventListener, taking the window index and media
 * period id from the dispatcher and passing the two info objects through unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class TaskRunnable implements Runnable {
    public final MediaEventListener.MediaEventDispatcher args;
    public final MediaEventListener callback;
    public final LoadEventInfo listener;
    public final MediaEventInfo loader;

    public TaskRunnable(MediaEventListener.MediaEventDispatcher mediaEventDispatcher, MediaEventListener mediaEventListener, LoadEventInfo loadEventInfo, MediaEventInfo mediaEventInfo) {
        this.args = mediaEventDispatcher;
        this.callback = mediaEventListener;
        this.listener = loadEventInfo;
        this.loader = mediaEventInfo;
    }

    @Override
    public final void run() {
        // The dispatcher's fields are read when run executes, not when the task is built.
        this.callback.onLoadEvent(this.args.windowIndex, this.args.mediaPeriodId, this.listener, this.loader);
    }
}
