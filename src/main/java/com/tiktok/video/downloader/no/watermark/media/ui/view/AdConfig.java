package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Config of the interstitial ad manager: on/off and its ad unit. */
public class AdConfig {
    public boolean enabled = false;
    public AdKey adUnit = null;
}
