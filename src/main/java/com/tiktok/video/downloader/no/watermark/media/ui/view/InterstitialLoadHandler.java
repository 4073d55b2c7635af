/*
 * Passes one interstitial load result on to the manager. On either outcome, it asks the manager to
 * remove and return the callback kept for request.adKey and hands that callback the result.
 * Failures also go to notifyLoadFailed, even when no callback was kept.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Hands the ad SDK's interstitial load result to the callback the manager keeps for that unit. */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final AdDisplayManager manager;
    public final LoadRequest request;

    public InterstitialLoadHandler(AdDisplayManager manager, LoadRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // A null here means nothing is passed on for this key.
        com.google.android.gms.ads.AdLoadCallback callback = manager.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        com.google.android.gms.ads.AdLoadCallback callback = manager.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
        // Runs after the callback, whether or not one was found.
        manager.notifyLoadFailed(error);
    }
}
