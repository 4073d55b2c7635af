package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Ad units of the banner places (file detail, batch list, post detail). The ids are empty as in
 * [AdPlacement]: no ad network is reached here.
 */
object AdPosition {
    @JvmField val fileDetail = AdKey("")
    @JvmField val BANNER = AdKey("")
    @JvmField val POST_DETAIL_BANNER = AdKey("")
}
