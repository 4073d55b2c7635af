package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context

/**
 * Coroutine helper: showResult
 * Mục đích: báo cho AppConfig3.requestVerify biết parse có ra ttMediaEntity hay không.
 */
suspend fun showResult(context: Context, result: MediaInfo) {
    // Only whether ttMediaEntity exists is reported; the status and error message are not.
    val hasResult: Boolean = result.ttMediaEntity != null
    AppConfig3.requestVerify(context, hasResult)
}
