package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** One load of an ad unit: its key, whether it retries a failed load, and whether it waits in the queue. */
public class LoadRequest {
    public AdKey adKey;
    public boolean retry;
    public boolean queued = true;

    public LoadRequest() {
    }

    public LoadRequest(AdKey adKey, boolean retry) {
        this.adKey = adKey;
        this.retry = retry;
    }
}
