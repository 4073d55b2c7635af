package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The author of a shared post; covers are avatar addresses, largest last.
 */
data class AuthorInfo(
    val covers: List<String>?,
    val nickName: String?,
    val uniqueId: String?
)
