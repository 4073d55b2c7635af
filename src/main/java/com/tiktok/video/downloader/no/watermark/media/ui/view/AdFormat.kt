package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Ad unit of the adaptive banner on the player screen (empty id, as in [AdPlacement]). */
object AdFormat {
    @JvmField val ADAPTIVE = AdKey("")
}
