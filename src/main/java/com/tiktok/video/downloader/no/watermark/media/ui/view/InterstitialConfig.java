package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Config of the interstitial slots; preload loads them once the ad SDK is ready. */
public class InterstitialConfig {
    public boolean enabled = false;
    public boolean preload = false;
    public final List<AdSizeRequest> slots = new ArrayList<>();
}
