package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.gms.ads.appopen.AppOpenAd

/** Hears the enter ad shown as an app-open ad and tells [callback] whether it was shown. */
class AdShowCallback(private val config: AdConfigManager, private val callback: AdResultCallback) : AppOpenShowCallback {
    override fun onAdClicked() {}

    override fun onAdImpression() {}

    override fun onAdShowing() {}

    override fun onShowFinished(shown: Boolean) {
        callback.onResult(shown)
    }

    override fun onAdClosed() {}

    override fun onAdFailed(error: AdError2?) {}

    override fun onAdLoaded(ad: AdFailureInfo<AppOpenAd>) {}
}
