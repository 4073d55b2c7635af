package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Debug log of the ad layer. Its messages are hidden strings (byte arrays); no decoder is written
 * for them, so nothing is printed.
 */
object AdLogger {
    @JvmStatic
    fun log(message: ByteArray, key: ByteArray) {
    }
}
