package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Config of the app-open ad: its unit, the remote switch that turns it on, the provider (while it
 * is set, each show is checked against VIP and the ad-free days), its placement name, and how long
 * a loaded ad stays valid.
 */
public class OpenAdConfig {
    public AdKey adUnitId = null;
    public String switchKey = null;
    public AdProvider provider = null;
    public String placement = null;
    public long expireMillis = 14040000L;
}
