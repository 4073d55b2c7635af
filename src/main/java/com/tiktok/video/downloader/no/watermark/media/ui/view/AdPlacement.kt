package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The app's ad units. The ids are empty: no ad network is reached here (the ad SDK is a
 * no-fill stand-in), so every load ends without an ad.
 */
object AdPlacement {
    @JvmField val adUnitId = AdKey("")
    @JvmField val slotId = AdKey("")
    @JvmField val openAppId = AdKey("")
    @JvmField val splashId = AdKey("")
    @JvmField val fallbackSplashId = AdKey("")
    @JvmField val interstitialKey = AdKey("")
    @JvmField val inPush = AdKey("")
    @JvmField val HOME = AdKey("")
    @JvmField val FOLLOW_CONFIRM = AdKey("")
    @JvmField val LIKE_CONFIRM = AdKey("")
    @JvmField val EXIT_DIALOG = AdKey("")
}
