package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The rewarded loader's load request; forceReload loads even when an ad is ready. */
public class IsolatedAdLoadRequest extends LoadConfig {
    public boolean forceReload;

    public IsolatedAdLoadRequest(AdKey adKey, boolean forceReload) {
        super(adKey, forceReload);
        this.forceReload = forceReload;
    }
}
