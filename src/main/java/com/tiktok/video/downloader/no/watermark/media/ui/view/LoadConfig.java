package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Load options of the ad loaders (the defaults serve), and the load request of the full-screen loaders. */
public class LoadConfig extends LoadRequest {
    public LoadConfig() {
    }

    public LoadConfig(AdKey adKey, boolean retry) {
        super(adKey, retry);
    }
}
