package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** What a full-screen ad show needs: the unit, and whether to load the next ad once this one is gone. */
public class ShowConfig {
    public AdKey adKey;
    public boolean reloadAfterShow = true;
}
