package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.os.Handler

/**
 * Checks the launch ads every second: it finishes once they are settled or [timeoutMillis] has
 * passed since [startMillis], and otherwise moves the progress on and checks again.
 */
class ProgressCheckRunnable(
    private val callback: SplashAdCallback,
    private val startMillis: Long,
    private val timeoutMillis: Long,
    private val handler: Handler
) : Runnable {
    override fun run() {
        val elapsed = System.currentTimeMillis() - startMillis
        if (callback.isSettled() || elapsed >= timeoutMillis) {
            callback.onFinish()
        } else {
            callback.onProgress(elapsed, timeoutMillis)
            handler.postDelayed(this, 1000L)
        }
    }
}
