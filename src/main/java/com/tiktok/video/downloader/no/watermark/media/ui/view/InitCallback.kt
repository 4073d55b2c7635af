package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Application

/** Runs once the ad SDK is ready: starts the launch screen's ad flow when one is waiting. */
class InitCallback(
    private val initializer: AdInitializer,
    private val task: AdInitTask,
    private val application: Application
) {
    fun onInitialized() {
        initializer.host?.startAdFlow()
    }
}
