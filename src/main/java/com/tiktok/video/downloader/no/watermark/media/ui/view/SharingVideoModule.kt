/*
 * Holds a shared video's data, a direct-jump flag and its page status string.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class SharingVideoModule(
    val isDirectJump: Boolean,
    val videoData: VideoData2?,
    val videoPageStatus: String
)
