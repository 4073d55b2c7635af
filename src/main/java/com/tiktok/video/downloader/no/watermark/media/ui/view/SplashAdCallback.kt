package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.math.min

/**
 * Follows the launch screen's ads: once none of their units is still loading (loaded or failed),
 * or the time is up, the [tracker] is reset and the launch goes on.
 */
class SplashAdCallback(private val initializer: AdInitializer, private val tracker: ProgressTracker) {
    private var finished = false

    /** True once no unit the launch screen waits for is loading. */
    fun isSettled(): Boolean {
        val config = initializer.config()
        val units = listOf(
            config.adConfig.adUnit,
            initializer.openAdSlot().adUnit,
            initializer.openAdSlot().backupAdUnit
        )
        return units.none { it != null && it.status == 0 }
    }

    fun onProgress(elapsedMillis: Long, timeoutMillis: Long) {
        tracker.setProgress(if (timeoutMillis <= 0) 1f else min(1f, elapsedMillis.toFloat() / timeoutMillis))
    }

    fun onFinish() {
        if (finished) return
        finished = true
        tracker.setProgress(1f)
        tracker.reset()
    }
}
