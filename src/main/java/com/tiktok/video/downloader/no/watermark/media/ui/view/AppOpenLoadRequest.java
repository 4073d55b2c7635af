package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The app-open manager's load request; forceReload loads even when an ad is ready. */
public class AppOpenLoadRequest extends LoadConfig {
    public boolean forceReload;

    public AppOpenLoadRequest(AdKey adKey, boolean forceReload) {
        super(adKey, forceReload);
        this.forceReload = forceReload;
    }
}
