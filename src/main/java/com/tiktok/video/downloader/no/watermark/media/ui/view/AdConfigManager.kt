package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity

/**
 * The enter ad's config and its interstitial show: the unit ([EnterConfig.placementId]) and its
 * kind ([EnterConfig.type]: 1 interstitial, 2 app-open ad).
 */
class AdConfigManager private constructor() {

    class EnterConfig(val placementId: AdKey?, val type: Int)

    fun getConfig(): EnterConfig {
        val config = AdInitializer.config()
        return if (config.adConfig.adUnit != null) {
            EnterConfig(config.adConfig.adUnit, 1)
        } else {
            EnterConfig(config.openAdConfig.adUnitId, 2)
        }
    }

    /** Whether the enter ad of [key] is switched on. */
    fun isEnabled(key: AdKey?): Boolean = key != null && AdInitializer.config().adConfig.enabled

    /** Shows the interstitial of [request]; [callback] hears whether one was shown. */
    fun showAd(activity: Activity, request: BaseAdRequest, callback: AdResultCallback) {
        val params = AdParams(request.adKey, request.placement, request.dialog, request.delay, request.type, request.show, request.flag)
        AdDisplayManager.getInstance().showAd(activity, params, object : InterstitialAdListener() {
            override fun onAdMuted(z: Boolean) {
                callback.onResult(z)
            }
        })
    }

    companion object {
        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }
}
