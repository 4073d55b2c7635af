package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Hears a list query's result: [success] false with an empty list when there was none. */
interface ListResultCallback {
    fun onResult(success: Boolean, list: List<*>)
}
