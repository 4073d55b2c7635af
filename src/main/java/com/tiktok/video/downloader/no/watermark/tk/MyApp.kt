/*
 * Sets up app-wide state when the process starts. The companion holds the application object, a
 * main-thread coroutine scope, feature flags, product id lists and price maps. onCreate fills the
 * trend lookup tables, builds the billing config, then the ad config and ad initializer, registers
 * lifecycle trackers and analytics, and finally starts IO coroutines that read and write saved
 * flags, record the first launch date and configure the download engine. The companion accessors
 * work only after onCreate has set the instance, and the ad decision reads saved settings
 * synchronously, before those coroutines may rewrite them.
 */
package com.tiktok.video.downloader.no.watermark.tk

import android.app.Application
import android.content.Context
import android.util.ArrayMap
import androidx.multidex.MultiDex
import com.billing.pay.db.PriceDetails
import com.tiktok.video.downloader.no.watermark.tk.manager.AdLoadManager
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash.SplashActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ActivityTracker
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitializer
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoadCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLogger
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdManagerConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdSizeRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdSizes
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdSlot
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiBoosterManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppLifecycleApplication
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppOpenAdManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultProcessor
import com.tiktok.video.downloader.no.watermark.media.ui.view.InitCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.initJs
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.MiscHelpers
import com.tiktok.video.downloader.no.watermark.media.ui.view.NativeAdConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.OpenAdConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProcessChecker
import com.tiktok.video.downloader.no.watermark.media.ui.view.SettingLoadTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.SplashConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskExecutor
import com.tiktok.video.downloader.no.watermark.media.ui.view.ValidProcessor
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Objects

class MyApp : AppLifecycleApplication() {
    /**
     * Shared state and accessors, reachable without an instance; every accessor returns the object
     * that onCreate stores.
     */
    companion object {
        lateinit var sInstance: Application
        var pendingInit: Boolean = false
        var analyticsEnabled: Boolean = true
        var skipHowGuide: Boolean = false
        var permissionRequestFinished: Boolean = false

        // The one application object, under each name that its callers read it by.
        @get:JvmName("instanceValue") lateinit var instance: MyApp
        /**
         * Casts sInstance on every read, so calling this or any alias below before onCreate throws
         * because the lateinit field is still unset.
         */
        val application: MyApp @JvmName("application") get() = sInstance as MyApp
        val mApplication: MyApp get() = application
        fun getApplication(): MyApp = application
        fun getContext(): MyApp = application
        @JvmStatic fun getInstance(): MyApp = application
        fun instance(): MyApp = application
        fun getAppContext(): Context = application
        fun appContext(): Context = application

        @get:JvmName("appScopeLazy")
        val appScope by lazy {
            MainScope()
        }
        @JvmStatic fun getAppScope(): CoroutineScope = appScope
        fun appScope(): CoroutineScope = appScope

        /**
         * True when either the saved booster flag or the installed-package check has turned the
         * feature on.
         */
        fun isBoosterUnlocked(): Boolean = boosterEnabled || isPackageInstalled

        /**
         * The caller passes the value first, but Analytics.report receives the name first.
         */
        fun sendEvent(value: String?, name: String) = Analytics.report(name, value)


        /**
         * Starts false each launch; the first IO coroutine in onCreate reloads it from the saved
         * SHOW_BOOSTER_FUNCTION flag, and enableBooster sets it.
         */
        var boosterEnabled = false
        /**
         * Set by the fourth IO coroutine in onCreate, so it reads false until that coroutine
         * finishes.
         */
        @JvmStatic var isPackageInstalled = false
        var adsEnabled = false
        @JvmStatic var trendEnabled: Boolean = false

        /**
         * Subscription ids, copied into the billing config in onCreate.
         */
        val premiumSkus = listOf("premium_monthly", "premium_yearly")

        /**
         * One-time purchase ids, also copied into the billing config.
         */
        val purchaseSkus = listOf("purchase_150", "purchase_500", "purchase_1000",
            "purchase_2000", "purchase_5000", "purchase_10000", "purchase_20000")

        /**
         * Starts empty; nothing in this class puts prices into it.
         */
        @JvmField var skuPrices = ArrayMap<String, PriceDetails>()
        @JvmField var skuPricesBackup = ArrayMap<String, PriceDetails>()
        // The premium offers by product id, as the batch premium dialog reads them.
        @JvmField val productIds: List<String> = premiumSkus
        /**
         * Holds the map object that skuPrices held at class initialisation, so if skuPrices is
         * later given a new map, productMap keeps pointing at the old one.
         */
        @JvmField val productMap: MutableMap<String, PriceDetails> = skuPrices

        // Trend function is shown once the app is opened on a day after the first launch.
        fun checkTrendFunction() {
            // Once the saved flag is true, every later call only re-enables the booster and stops
            // here.
            trendEnabled = AppUtils.getBoolean(sInstance, "SHOW_TREND_FUNCTION", false)
            if (trendEnabled) {
                enableBooster()
                return
            }

            // Nothing is decided until a first launch date has been saved; that date is written by
            // a separate IO coroutine in onCreate, with no fixed order between the two.
            var value = AppUtils.getString(sInstance, "first_launcher_date", "")
            if (value == null || value.isEmpty()) {
                return
            }

            val currentTime = System.currentTimeMillis()
            val currentDate = NumberFormatter.formatDate(Date(currentTime), NumberFormatter.datePattern)
            // Both dates use the same pattern, so equal strings mean the app is still on the day
            // of its first launch.
            if (currentDate == value) {
                return
            }

            // The flag is saved with commit, so the next launch takes the early return above
            // without comparing dates.
            trendEnabled = true
            val editor = AppUtils.getEditor(sInstance)
            editor.putBoolean("SHOW_TREND_FUNCTION", true)
            editor.commit()

            enableBooster()
        }

        /**
         * Sets the in-memory flag and persists it so the first IO coroutine in onCreate restores
         * it on later launches; calling it again only rewrites the same true value.
         */
        fun enableBooster() {
            boosterEnabled = true
            val editor = AppUtils.getEditor(sInstance)
            editor.putBoolean("SHOW_BOOSTER_FUNCTION", true)
            editor.commit()
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Installs multidex support before onCreate runs and before other classes are loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first in onCreate: the companion accessors and the helpers below read
        // sInstance.
        sInstance = this
        instance = this
        ApiRepository.context = applicationContext
        // Keys are localized labels from resources, so the map is rebuilt in the current language
        // on each start; linkedMapOf keeps the order written here, and the first entry maps to
        // "ALL".
        ApiRepository.countryMap = linkedMapOf(
            sInstance.getString(R.string.trend_country_all) to "ALL",
            sInstance.getString(R.string.trend_country_gb) to "",
            sInstance.getString(R.string.trend_country_id) to "",
            sInstance.getString(R.string.trend_country_th) to "",
            sInstance.getString(R.string.trend_country_ph) to "",
            sInstance.getString(R.string.trend_country_vn) to "",
            sInstance.getString(R.string.trend_country_my) to "",

            sInstance.getString(R.string.trend_country_dz) to "",
            sInstance.getString(R.string.trend_country_iq) to "",
            sInstance.getString(R.string.trend_country_kw) to "",
            sInstance.getString(R.string.trend_country_lb) to "",
            sInstance.getString(R.string.trend_country_np) to "",
            sInstance.getString(R.string.trend_country_tn) to "",
            sInstance.getString(R.string.trend_country_ar) to "",
            sInstance.getString(R.string.trend_country_cl) to "",
            sInstance.getString(R.string.trend_country_co) to "",
            sInstance.getString(R.string.trend_country_ec) to "",
            sInstance.getString(R.string.trend_country_eg) to "",
            sInstance.getString(R.string.trend_country_ma) to "",
            sInstance.getString(R.string.trend_country_pe) to "",
            sInstance.getString(R.string.trend_country_za) to "",
            sInstance.getString(R.string.trend_country_sz) to "",
            sInstance.getString(R.string.trend_country_bd) to "",
            sInstance.getString(R.string.trend_country_be) to "",
            sInstance.getString(R.string.trend_country_kh) to "",
            sInstance.getString(R.string.trend_country_dk) to "",
            sInstance.getString(R.string.trend_country_fi) to "",
            sInstance.getString(R.string.trend_country_fr) to "",
            sInstance.getString(R.string.trend_country_de) to "",
            sInstance.getString(R.string.trend_country_gr) to "",
            sInstance.getString(R.string.trend_country_hu) to "",
            sInstance.getString(R.string.trend_country_is) to "",
            sInstance.getString(R.string.trend_country_il) to "",
            sInstance.getString(R.string.trend_country_it) to "",
            sInstance.getString(R.string.trend_country_jo) to "",
            sInstance.getString(R.string.trend_country_kz) to "",
            sInstance.getString(R.string.trend_country_nl) to "",
            sInstance.getString(R.string.trend_country_no) to "",
            sInstance.getString(R.string.trend_country_pl) to "",
            sInstance.getString(R.string.trend_country_pt) to "",
            sInstance.getString(R.string.trend_country_ro) to "",
            sInstance.getString(R.string.trend_country_sg) to "",
            sInstance.getString(R.string.trend_country_sk) to "",
            sInstance.getString(R.string.trend_country_es) to "",
            sInstance.getString(R.string.trend_country_lk) to "",
            sInstance.getString(R.string.trend_country_se) to "",
            sInstance.getString(R.string.trend_country_ch) to "",
            sInstance.getString(R.string.trend_country_tw) to "",
            sInstance.getString(R.string.trend_country_ua) to "",
            sInstance.getString(R.string.trend_country_ae) to "",
            sInstance.getString(R.string.trend_country_au) to "",
            sInstance.getString(R.string.trend_country_br) to "",
            sInstance.getString(R.string.trend_country_ca) to "",
            sInstance.getString(R.string.trend_country_in) to "",
            sInstance.getString(R.string.trend_country_jp) to "",
            sInstance.getString(R.string.trend_country_kr) to "",
            sInstance.getString(R.string.trend_country_mx) to "",
            sInstance.getString(R.string.trend_country_nz) to "",
            sInstance.getString(R.string.trend_country_ru) to "",
            sInstance.getString(R.string.trend_country_sa) to "",
            sInstance.getString(R.string.trend_country_tr) to "",
            sInstance.getString(R.string.trend_country_us) to ""
        )
        // Topic ids as strings mapped to English labels, kept in the order written.
        ApiRepository.topicLabelMap = linkedMapOf(
            "10043" to "Travel",
            "1048" to "Nature",
            "1008" to "Animals",
            "1015" to "",
            "1017" to "Food and drinks",
            "1027" to "Outdoor activities",
            "10033" to "DIY and crafts",
            "1026" to "Autos and vehicles",
            "1009" to "Society",
            "1028" to "Learn",
            "10017" to "Babies",
            "10035" to "Graphic design",
            "1024" to "Sports",
            "10018" to "Family",
            "10006" to "Magic tricks",
            "1000" to "Comedy",
            "1006" to "Daily life",
            "10013" to "Self love",
            "1025" to "Health",
            "1010" to "Beauty",
            "1043" to "Talent",
            "1050" to "Technology",
            "1020" to "Entertainment",
            "10029" to "Fashion"
        )
        ApiBoosterManager.appContext = applicationContext

        // Set before the billing config is built, which receives this application too.
        AppSession.application = this

        val configBuilder = AppConfig.Builder()
        // Copies each companion list into a new ArrayList, so changes made through the config do
        // not reach premiumSkus or purchaseSkus.
        configBuilder.premiumSkus = ArrayList(Arrays.asList(*premiumSkus.toTypedArray()))
        configBuilder.purchaseSkus = ArrayList(Arrays.asList(*purchaseSkus.toTypedArray()))
        configBuilder.validProcessor = ValidProcessor("")
        configBuilder.processor = DefaultProcessor
        // Any product list still null is replaced by an empty list, so the config never holds null
        // lists.
        if (configBuilder.purchaseSkus == null) {
            configBuilder.purchaseSkus = ArrayList()
        }
        if (configBuilder.premiumSkus == null) {
            configBuilder.premiumSkus = ArrayList()
        }
        if (configBuilder.otherSkus == null) {
            configBuilder.otherSkus = ArrayList()
        }
        // A missing validProcessor stops startup here rather than inside AppConfig.
        if (configBuilder.validProcessor == null) {
            throw IllegalArgumentException("validProcessor cannot be null, please call primaryKey() or validProcessor()")
        }
        // Built after the builder checks; the ad decision below reads it back through
        // AppConfig.getInstance.
        AppConfig.singleton = AppConfig(configBuilder, this)

        // Values set here can be changed by the later blocks until AdManagerConfig is built from
        // the builder.
        val adMgrBuilder = AdManagerConfig.Builder()
        adMgrBuilder.debugMode = false
        adMgrBuilder.timeout = 5000
        adMgrBuilder.cacheDuration = 6000L
        adMgrBuilder.showOnLaunch = true
        val adConfig = AdConfig()
        adConfig.enabled = true
        adConfig.adUnit = AdPlacement.adUnitId
        adMgrBuilder.adConfig = adConfig

        // Ads stay off for buyers and for three days after the saved reward date.
        val config = AppConfig.getInstance()
        val vipChecker = config.vipChecker
        val purchased = config.purchased
        // Throws when vipChecker is null or is not a DefaultVipChecker, which ends startup.
        Objects.requireNonNull(vipChecker as AppConfig.DefaultVipChecker)
        val adsSkipped = if (purchased) {
            true
        } else {
            // Only this saved string decides the three-day window for non-buyers; an empty value
            // means no window.
            val rewardDate = MiscHelpers.getPrefString("context", "_09_to_03_date", "")
            if (rewardDate.isNotEmpty()) {
                // Whole days since the saved date, by integer division of milliseconds by
                // 86400000: 2 days 23 hours gives 2, so ads stay skipped; 3 days gives 3, so they
                // show again.
                val date = MiscHelpers.parseDate("yyyy-MM-dd", rewardDate)
                (MiscHelpers.currentTimeMillis() - date.time) / 86400000 < 3L
            } else {
                false
            }
        }
        // Only in this branch do the slot, open-app, splash, interstitial and native parts get ad
        // unit ids; when ads are skipped they stay unset and become default objects below.
        if (!adsSkipped) {
            val adSlot = AdSlot()
            adSlot.adRequest = AdPlacement.slotId
            adSlot.attempts = 1
            adMgrBuilder.adSlot = adSlot

            val openAdConfig = OpenAdConfig()
            openAdConfig.adUnitId = AdPlacement.openAppId
            openAdConfig.switchKey = "OpenAd_Switch"
            openAdConfig.provider = AdProvider()
            adMgrBuilder.openAdConfig = openAdConfig

            val splashConfig = SplashConfig()
            splashConfig.adUnitId = AdPlacement.splashId
            splashConfig.fallbackAdUnitId = AdPlacement.fallbackSplashId
            // Keeps the splash ad from being shown over SplashActivity itself.
            splashConfig.excludedActivities.addAll(Arrays.asList(SplashActivity::class.java))
            adMgrBuilder.splashConfig = splashConfig

            val interstitialConfig = InterstitialConfig()
            interstitialConfig.enabled = true
            interstitialConfig.preload = true
            // The same key serves the interstitial slot and the native ad item below.
            val interstitialKey = AdPlacement.interstitialKey
            interstitialConfig.slots.addAll(Arrays.asList(AdSizeRequest(interstitialKey, AdSizes.standard)))
            adMgrBuilder.interstitialConfig = interstitialConfig

            val nativeAdConfig = NativeAdConfig()
            nativeAdConfig.enabled = true
            nativeAdConfig.ads.addAll(Arrays.asList(AdItem(interstitialKey)))
            adMgrBuilder.nativeConfig = nativeAdConfig
        }

        // Parts left unset fall back to their defaults.
        if (adMgrBuilder.splashConfig == null) {
            // Every part of the builder is non-null from here on, whichever branch ran above.
            adMgrBuilder.splashConfig = SplashConfig()
        }
        if (adMgrBuilder.adSlot == null) {
            adMgrBuilder.adSlot = AdSlot()
        }
        if (adMgrBuilder.openAdConfig == null) {
            adMgrBuilder.openAdConfig = OpenAdConfig()
        }
        if (adMgrBuilder.adConfig == null) {
            adMgrBuilder.adConfig = AdConfig()
        }
        if (adMgrBuilder.loadConfig == null) {
            adMgrBuilder.loadConfig = LoadConfig()
        }
        if (adMgrBuilder.interstitialConfig == null) {
            adMgrBuilder.interstitialConfig = InterstitialConfig()
        }
        if (adMgrBuilder.nativeConfig == null) {
            adMgrBuilder.nativeConfig = NativeAdConfig()
        }
        // A negative timeout becomes 3000; the 5000 set above passes unchanged.
        if (adMgrBuilder.timeout < 0) {
            AdLogger.log(byteArrayOf(), byteArrayOf())
            adMgrBuilder.timeout = 3000
        }
        val adMgrConfig = AdManagerConfig(adMgrBuilder)

        val adMgrInitTask = AdInitTask()
        AdInitializer.context = this
        AdInitializer.config = adMgrConfig

        // getAndSet returns false only to its first caller, so of the two identical blocks only
        // the first adds an AdLoadCallback.
        if (!AdInitializer.callbackRegistered.getAndSet(true)) {
            callbacks.add(AdLoadCallback())
        }
        AdInitializer.initialize()
        if (!AdInitializer.callbackRegistered.getAndSet(true)) {
            callbacks.add(AdLoadCallback())
        }
        AdInitializer.initialize()
        // Queues the settings load on the main executor instead of running it during onCreate.
        TaskExecutor.getInstance().mainExecutor.addTask(SettingLoadTask(AdInitializer, this))
        // If the initializer is already ready, the open-app ad manager gets the loaded settings
        // and the ad flow starts at once.
        if (AdInitializer.ready.get()) {
            val settings = AdInitializer.settings.settings
            AppOpenAdManager.init(this, settings)
            AdInitializer.host?.startAdFlow()
        } else {
            val callback = InitCallback(AdInitializer, adMgrInitTask, this)

            // Otherwise the callback is stored so the initializer can continue the startup once it
            // becomes ready.
            AdInitializer.initCallback = callback

            val c = AdInitializer.config
            if (c.settings != null) {
                AdInitializer.prepare()
                // With settings present, a load starts here unless show-on-launch is on and this
                // is the main process; in that case this block starts no load.
                if (!c.settings.showOnLaunch || !ProcessChecker.isMainProcess(this)) {
                    AdInitializer.load(null, this, callback)
                }
            }
        }
        // Registered after the ad setup, so both trackers exist before any activity starts.
        AdLoadManager.initProcessLifecycle(this)
        registerActivityLifecycleCallbacks(ActivityTracker())

        Analytics.debugEnabled = false
        val pageMode = MobclickAgent.PageMode.AUTO
        Analytics.context = this

        // debugEnabled was set false just above, so the second argument is always the empty string
        // here.
        UMConfigure.init(this, if (Analytics.debugEnabled) "0123456789012345679" else "", "", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(pageMode)

        // The four children share this launch's Job, so an exception in any one cancels the others
        // that are still running.
        appScope.launch {
            launch(Dispatchers.IO) {
                // Restores the saved booster flag first, then checkTrendFunction may turn both it
                // and the trend flag on.
                boosterEnabled = AppUtils.getBoolean(sInstance, "SHOW_BOOSTER_FUNCTION", false)

                checkTrendFunction()
            }

            launch(Dispatchers.IO) {
                // Writes the date only when none is saved, so it keeps the day of the very first
                // launch and later launches leave it alone.
                var date = AppUtils.getString(this@MyApp, "first_launcher_date", "")
                if (date != null && date.isNotEmpty()) {
                    return@launch
                }
                val currentTime = System.currentTimeMillis()
                // Formatted with the same pattern that checkTrendFunction compares against.
                val currentDate = NumberFormatter.formatDate(Date(currentTime), NumberFormatter.datePattern)

                AppUtils.putString(this@MyApp, "first_launcher_date", currentDate)
            }

            launch(Dispatchers.IO) {
                // Sets connect and read timeouts of 30000 milliseconds on the URL connection used
                // for downloads.
                val builder = OkDownload.Builder(sInstance)
                val httpFactory = DownloadUrlConnection.Configuration()
                httpFactory.connectTimeout(30000)
                httpFactory.readTimeout(30000)
                builder.connectionFactory(DownloadUrlConnection.Factory(httpFactory))
                val downloadManager = builder.build()
                // The download singleton may only be set once: setSingletonInstance throws
                // "OkDownload must be null." when one is already set.
                OkDownload.setSingletonInstance(downloadManager)

                // At most 3 downloads run at once; this throws when the dispatcher is not
                // DownloadDispatcher exactly.
                DownloadDispatcher.setMaxParallelRunningCount(Math.max(1, 3))
            }

            launch(Dispatchers.IO) {
                // Finding this package turns the booster on for this launch and saves the flag for
                // later ones.
                isPackageInstalled = AppUtils.isAppInstalled(sInstance, "com.video.downloader.no.watermark.tiktok")
                if (isPackageInstalled) {
                    enableBooster()
                    // A saved boolean guards this block, so the event, the flag and the date are
                    // written only once per install.
                    if (!AppUtils.getBoolean(sInstance, "", false)) {
                        Analytics.logEvent("")
                        val editor = AppUtils.getEditor(sInstance)
                        editor.putBoolean("", true)
                        editor.commit()

                        // Saves today in the yyyy-MM-dd pattern that the ad decision parses; that
                        // decision already ran earlier in onCreate, so the new date affects later
                        // launches only.
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        val rs = format.format(Date())
                        val editor2 = AppUtils.getEditor(sInstance)
                        editor2.putString("_09_to_03_date", rs)
                        editor2.commit()
                    }
                }
            }
        }

        // A separate child of appScope, so a failure in the launch above does not cancel it.
        appScope.launch(Dispatchers.IO) {
            initJs(this@MyApp)
        }
    }
}
