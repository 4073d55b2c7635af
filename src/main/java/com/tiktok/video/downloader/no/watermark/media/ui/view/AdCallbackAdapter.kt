package com.tiktok.video.downloader.no.watermark.media.ui.view

/** An [AdResultCallback] whose callers only need to know when the ad step is over. */
abstract class AdCallbackAdapter : AdResultCallback {
    override fun onResult(shown: Boolean) {
        onAdMuted(shown)
    }

    abstract fun onAdMuted(muted: Boolean)
}
