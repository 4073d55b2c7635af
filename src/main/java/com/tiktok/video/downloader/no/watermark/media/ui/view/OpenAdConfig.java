package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Config of the app-open ad: its unit and the remote switch that turns it on. */
public class OpenAdConfig {
    public AdKey adUnitId = null;
    public String switchKey = null;
    public AdProvider provider = null;
}
