package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Config of the interstitial ad manager: on/off, its ad unit and backup unit, and how failed loads are retried. */
public class AdConfig {
    public boolean enabled = false;
    public AdKey adUnit = null;
    /** The unit of the rewarded ads (coins for an ad, ad tasks); empty as in AdPlacement. */
    public AdKey rewardedAdUnit = new AdKey("");
    /** A second unit tried when the first has no ad; none is configured. */
    public AdKey secondaryKey = null;
    /** A failed load is retried after baseRetryDelay ms times retryMultiplier to the power of its retry count. */
    public long baseRetryDelay = 10_000L;
    public double retryMultiplier = 2.0;
    /** The banner loader moves its ad views between containers itself. */
    public boolean cleanupEnabled = true;
}
