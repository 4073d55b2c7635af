/*
 * Forwards each show event from the loaders' AppOpenAd callback to one AppOpenShowCallback,
 * dropping it when that callback is null; a few events change names on the way.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Passes the full-screen events of the loaders' show callback on to an [AppOpenShowCallback]. */
public final class AppOpenShowAdapter implements AdCallback<AppOpenAd> {
    public final AppOpenShowCallback callback;

    public AppOpenShowAdapter(AppOpenShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (callback != null) callback.onAdClosed();
    }

    /**
     * Routed by payload: this call carries the ad wrapper, so it goes to onAdLoaded, while the
     * AdError2 further down goes to onAdFailed.
     */
    @Override
    public void onAdFailed(AdFailureInfo<AppOpenAd> result) {
        if (callback != null) callback.onAdLoaded(result);
    }

    @Override
    public void onAdImpression() {
        if (callback != null) callback.onAdImpression();
    }

    @Override
    public void onAdLoaded(AdError2 error) {
        if (callback != null) callback.onAdFailed(error);
    }

    @Override
    public void onAdMuted(boolean shown) {
        // The flag reaches onShowFinished as whether the ad was shown.
        if (callback != null) callback.onShowFinished(shown);
    }

    @Override
    public void onAdRequested() {
        if (callback != null) callback.onAdShowing();
    }
}
