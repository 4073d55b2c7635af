package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hears one app-open ad show: the ad about to show, showing, clicked, closed, and whether it was shown. */
public interface AppOpenShowCallback {
    void onAdClicked();

    void onAdImpression();

    void onAdShowing();

    void onShowFinished(boolean shown);

    void onAdClosed();

    void onAdFailed(AdError2 error);

    void onAdLoaded(AdFailureInfo<AppOpenAd> ad);
}
