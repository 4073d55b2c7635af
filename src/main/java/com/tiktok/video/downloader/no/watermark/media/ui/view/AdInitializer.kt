package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the ad layer. MyApp sets [context] and [config]; [initialize] follows the activities, so
 * when the launch screen (a [SplashScreenHost]) comes up it becomes the [host] and, once the ad
 * SDK is ready, its ad flow starts (see [InitCallback]).
 */
object AdInitializer {
    var context: Context? = null
    private var current: AdManagerConfig? = null
    var config: AdManagerConfig
        get() = config()
        set(value) {
            current = value
        }
    val callbackRegistered = AtomicBoolean(false)
    val ready = AtomicBoolean(false)
    var initCallback: InitCallback? = null
    var host: SplashScreenHost? = null
    private val following = AtomicBoolean(false)

    /** The whole ad config; its settings are the builder's own values. */
    val settings: AdManagerConfig
        get() = config()

    /** Shortest time between two full-screen ads, in ms (SettingLoadTask reads it from the preferences). */
    val setting = LongSetting("full_screen_ad_interval", 0L)

    /** The app that reports foreground and background, when it does (AppLifecycleApplication.lifecycleState). */
    val lifecycleObserver: AppLifecycleApplication?
        get() = context as? AppLifecycleApplication

    val interstitialConfig: AdConfig
        get() = config().adConfig

    val isTestMode: Boolean
        get() = config().settings.debugMode

    /** Gives the ad layer its config before a loader uses it. */
    fun checkInitialized() {
        loadConfig()
    }

    fun config(): AdManagerConfig {
        loadConfig()
        return current!!
    }

    /** Gives the ad layer its default config when MyApp has set none. */
    fun loadConfig() {
        if (current == null) {
            current = AdManagerConfig(AdManagerConfig.Builder())
        }
    }

    fun initialize() {
        val app = context as? Application ?: return
        if (!following.getAndSet(true)) {
            app.registerActivityLifecycleCallbacks(HostTracker)
        }
    }

    /** Clears the load state of every ad unit before the first load. */
    fun prepare() {
        val c = config()
        val units = listOf(c.adConfig.adUnit, c.adSlot.adRequest, c.openAdConfig.adUnitId,
            c.splashConfig.adUnitId, c.splashConfig.fallbackAdUnitId) +
            c.primaryGroup.items.map { it.adUnit } + c.secondaryGroup.items.map { it.adUnit }
        for (unit in units) {
            if (unit != null) {
                unit.status = -1
                unit.retryCount = 0
            }
        }
    }

    /**
     * Readies the ad SDK (the stand-in has nothing to set up) for [app]; [host], when given,
     * becomes the launch screen the ad flow starts on.
     */
    fun load(host: SplashScreenHost?, app: Application, callback: InitCallback?) {
        if (host != null) {
            this.host = host
        }
        if (context == null) {
            context = app
        }
        ready.set(true)
        if (callback != null) {
            callback.onInitialized()
        } else {
            this.host?.startAdFlow()
        }
    }

    fun openAdSlot(): AdUnitSlot = AdUnitSlot(config().splashConfig.adUnitId, config().splashConfig.fallbackAdUnitId)

    fun interstitialSlot(): AdUnitSlot = AdUnitSlot(config().primaryGroup.items.firstOrNull()?.adUnit, null)

    fun nativeSlot(): AdUnitSlot = AdUnitSlot(config().secondaryGroup.items.firstOrNull()?.adUnit, null)

    fun bannerSlot(): AdUnitSlot = AdUnitSlot(config().adSlot.adRequest, null)

    /** Makes each launch screen the host when it comes up and forgets it when it goes. */
    private object HostTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity is SplashScreenHost && host == null) {
                load(activity, activity.application, initCallback)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (host === activity) {
                host = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
