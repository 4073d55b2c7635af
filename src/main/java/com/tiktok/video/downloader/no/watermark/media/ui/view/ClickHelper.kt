package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Time of the last back press on the main screen (press twice within 3 s to exit). */
object ClickHelper {
    @JvmStatic
    var lastBackTime: Long = 0L
}
