/*
 * Relays one app-open load result for the request's ad key to whatever callback the manager holds,
 * and reports failures to the manager as well.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands the ad SDK's app-open load result to the callback the manager keeps for that unit. */
public final class AppOpenLoadHandler extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final LoadRequest request;

    public AppOpenLoadHandler(AppOpenAdManager manager, LoadRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        // A null from removeCallback means no caller is waiting, so the loaded ad is not passed
        // on.
        AdLoadCallback callback = manager.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdLoadCallback callback = manager.removeCallback(request.adKey);
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
        // The manager hears every failure, even when no callback was waiting.
        manager.notifyLoadFailed(error);
    }
}
