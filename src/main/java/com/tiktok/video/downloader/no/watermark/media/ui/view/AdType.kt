package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Ad unit of the banner at the bottom of the booster posts screen (empty id, as in [AdPlacement]). */
object AdType {
    @JvmField val BOTTOM = AdKey("")
}
