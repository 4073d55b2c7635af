/*
 * Holds one load-error event and delivers it when run. It calls onLoadError on the stored listener
 * with the dispatcher's window index and media period id. The stored load info, media data, error
 * and cancel flag are passed along with them.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
    public final MediaEventListener.MediaEventDispatcher listenerHolder;
    public final MediaEventListener source;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    @Override
    public final void run() {
        // The window index and period id are read from the dispatcher at run time, not at
        // construction.
        this.source.onLoadError(this.listenerHolder.windowIndex, this.listenerHolder.mediaPeriodId, this.loadEventInfo,
                this.mediaLoadData, this.error, this.wasCanceled);
    }

    public LoadErrorRunnable(final MediaEventListener.MediaEventDispatcher dispatcher, final MediaEventListener listener,
                             final LoadEventInfo loadEventInfo,
                             final MediaLoadData mediaLoadData, final IOException error,
                             final boolean wasCanceled) {
        this.listenerHolder = dispatcher;
        this.source = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }
}
