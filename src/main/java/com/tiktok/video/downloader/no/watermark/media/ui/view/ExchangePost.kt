package com.tiktok.video.downloader.no.watermark.media.ui.view

/** A post chosen for a like order: its id, cover, play address, author and like count. */
data class ExchangePost(
    val type: Int,
    val id: String,
    val cover: String?,
    val playAddr: String?,
    val authorId: String?,
    val uniqueId: String?,
    val diggCount: Long?
)
