package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Generic wrapper; whether data may be null depends on DATA.
 */
data class ApiEntity<DATA>(
    val code: Int,
    val data: DATA,
    val message: String,
    val success: Boolean,
    val time: String
)

/** The trends API's envelope, as ApiRepository names it. */
typealias ApiResponse2<DATA> = ApiEntity<DATA>
