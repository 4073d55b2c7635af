package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The sound of a shared post; playUrl and covers hold addresses, the first one is used.
 */
data class MusicInfos(
    val authorName: String?,
    val covers: List<String>?,
    val musicName: String?,
    val playUrl: List<String>?
)
