/*
 * Fills the big native ad layout when run. Each present asset of the ad goes into its view and is
 * registered on the NativeAdView. An absent icon is hidden, while an absent body or call to action
 * leaves its view untouched. The ad is attached last.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View

/** Shows [nativeAd] in the big layout of [view] (media, icon, headline, body, action). */
class BigNativeAdBinder(private val nativeAd: com.google.android.gms.ads.nativead.NativeAd, private val view: InPushAdsView) : Runnable {
    override fun run() {
        val adView = view.nativeAdView ?: return
        adView.mediaView = view.mediaView
        val icon = nativeAd.icon
        if (icon != null) {
            adView.iconView = view.bigIcon
            view.bigIcon?.setImageDrawable(icon.drawable)
        } else {
            view.bigIcon?.visibility = View.GONE
        }
        adView.headlineView = view.bigHeadline
        view.bigHeadline?.text = nativeAd.headline
        val body = nativeAd.body
        if (!body.isNullOrEmpty()) {
            adView.bodyView = view.bigBody
            view.bigBody?.text = body
        }
        val action = nativeAd.callToAction
        if (action != null) {
            view.bigDownload?.visibility = View.VISIBLE
            adView.callToActionView = view.bigDownload
            view.bigDownload?.text = action
        }
        // setNativeAd comes after every asset view is assigned, so the ad is bound with its full
        // set of views.
        adView.setNativeAd(nativeAd)
        view.bigInstall?.visibility = View.GONE
    }
}
