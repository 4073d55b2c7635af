package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Tells the app-open ad manager when the app goes to the background and comes back, so that it
 * can reload its ad meanwhile and show it on return.
 */
class AdLoadCallback : AppLifecycleApplication.LifecycleCallback() {
    override fun onBackground() {
        AppOpenAdManager.INSTANCE.lifecycleObserver.onAppStop()
    }

    override fun onForeground() {
        AppOpenAdManager.INSTANCE.lifecycleObserver.onAppStart()
    }
}
