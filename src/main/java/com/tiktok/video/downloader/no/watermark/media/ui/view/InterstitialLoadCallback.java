/*
 * Passes an interstitial load result on to an AdConfigManager. On success the ad is wrapped in an
 * AdEntry inside a ListenerWrapper, stored as the owner's currentAd and then given to the optional
 * callback's onLoaded. On failure only the callback is told, and the owner is left unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialLoadCallback extends InterstitialAdProvider {
    public final AdConfigManager owner;
    public final AdListenerBase callback;

    public InterstitialLoadCallback(AdConfigManager adConfigManager, AdListenerBase adListenerBase) {
        this.owner = adConfigManager;
        this.callback = adListenerBase;
    }

    @Override
    public void onAdFailed(AdError2 adError) {
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onFailed(adError);
        }
    }

    @Override
    public void onAdLoaded(AdFailureInfo<InterstitialAd> adFailureInfo) {
        ListenerWrapper wrapper = new ListenerWrapper(new AdEntry(1, adFailureInfo.ad));
        this.owner.currentAd = wrapper;
        LoadCallback loadCallback = this.callback;
        if (loadCallback != null) {
            loadCallback.onLoaded(wrapper);
        }
    }
}
