package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Tells the app-open ad manager when the app goes to the background and comes back, so that it
 * can reload its ad meanwhile and show it on return; not needed once AppOpenAdManager.init has
 * registered the manager with the app itself.
 */
class AdLoadCallback : AppLifecycleApplication.LifecycleCallback() {
    private val observer: AppLifecycleListener
        get() = AppOpenAdManager.INSTANCE.lifecycleObserver

    private fun registered(): Boolean =
        (AdInitializer.context as? AppLifecycleApplication)?.listeners?.contains(observer) == true

    override fun onBackground() {
        if (!registered()) {
            observer.onAppStop()
        }
    }

    override fun onForeground() {
        if (!registered()) {
            observer.onAppStart()
        }
    }
}
