package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** An ad request for one ad unit; loaded turns true once its ad is in. */
public abstract class AdRequestBase {
    public AdKey adKey;
    public boolean loaded;
}
