package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The interstitial loader's load request. */
public class PendingRequest extends LoadConfig {
    public PendingRequest(AdKey adKey, boolean retry) {
        super(adKey, retry);
    }
}
