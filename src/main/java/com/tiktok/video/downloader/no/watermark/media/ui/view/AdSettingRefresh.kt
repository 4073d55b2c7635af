package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Reads the ad layer's setting again from the app's preferences. */
fun AdInitializer.refresh() {
    val app = context as? AppLifecycleApplication ?: return
    SettingLoadTask(this, app).run()
}
