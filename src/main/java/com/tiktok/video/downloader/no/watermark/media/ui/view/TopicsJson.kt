package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * videoList is nullable, so callers must handle its absence.
 */
data class TopicsJson(
    val videoList: VideoList?
)
