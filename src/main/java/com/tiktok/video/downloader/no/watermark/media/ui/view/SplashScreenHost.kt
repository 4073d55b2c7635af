package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The launch screen; the ad layer starts its ad flow once the ad SDK is ready. */
interface SplashScreenHost {
    fun startAdFlow()
}
