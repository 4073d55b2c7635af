/*
 * Wraps a loaded interstitial ad in an AdFailureInfo by handing it to the parent constructor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial ad. */
public class LoadedInterstitialAd extends AdFailureInfo<InterstitialAd> {
    public LoadedInterstitialAd(InterstitialAd ad) {
        super(ad);
    }
}
