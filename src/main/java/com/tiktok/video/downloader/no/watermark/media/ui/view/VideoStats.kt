package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Holds four count totals for one video; toString labels them StatsX.
 */
internal data class VideoStats(val commentCount: Long, val diggCount: Long, val playCount: Long, val shareCount: Long) {
    override fun toString(): String =
        "StatsX(commentCount=$commentCount, diggCount=$diggCount, playCount=$playCount, shareCount=$shareCount)"
}
