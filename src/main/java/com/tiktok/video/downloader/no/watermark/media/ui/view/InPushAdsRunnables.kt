package com.tiktok.video.downloader.no.watermark.media.ui.view

/** After the ad view is released: its skeleton goes. */
class ReleaseRunnable(private val view: InPushAdsView) : Runnable {
    override fun run() {
        view.styler.hide()
    }
}

/** After the ad view is paused: its shimmer stops. */
class PauseRunnable(private val view: InPushAdsView) : Runnable {
    override fun run() {
        view.styler.pause()
    }
}

/** After the ad view is resumed: its shimmer runs again. */
class AdResumeRunnable(private val view: InPushAdsView) : Runnable {
    override fun run() {
        view.styler.resume()
    }
}
