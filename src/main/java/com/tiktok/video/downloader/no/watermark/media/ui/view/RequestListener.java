/*
 * Routes the rewarded ad SDK's load result for one request to the callback the loader registered
 * under that request's adKey.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Hands the ad SDK's rewarded load result to the callback the loader keeps for that unit. */
public final class RequestListener extends RewardedAdLoadCallback {
    public final RewardedAdProvider loader;
    public final LoadRequest request;

    public RequestListener(RewardedAdProvider loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        // removeCallback takes the callback out of the loader as it returns it, so the callback
        // hears this result once; null means none was waiting.
        AdLoadCallback callback = loader.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdLoadCallback callback = loader.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
        // The loader hears of every failure, whether or not a callback was waiting.
        loader.notifyLoadFailed(error);
    }
}
