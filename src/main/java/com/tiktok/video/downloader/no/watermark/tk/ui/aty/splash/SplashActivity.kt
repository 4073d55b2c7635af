/*
 * Runs the launch screen, first preparing the app and then driving the ad load and the progress
 * bar. setupViews sends an "enter_app" event and switches the window to immersive mode. It then
 * starts background work that warms up, clears temp data, bumps a stored launch count and loads
 * music media, and finally sets MyApp.pendingInit. startAdFlow zeroes every configured ad unit's
 * retry counter, starts the ad loads and schedules the first progress check. When the tracker's
 * reset hook fires, the user is sent to MainActivity.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivitySplashBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitializer
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLogger
import com.tiktok.video.downloader.no.watermark.media.ui.view.ClearTempData
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProgressCheckRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProgressTracker
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.SplashAdCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.SplashFinishCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.SplashScreenHost
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.WarmUpTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.prefsEditor
import com.tiktok.video.downloader.no.watermark.media.ui.view.readLongPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashVM>(), SplashScreenHost {

    override fun getViewModelClass(): Class<SplashVM> = SplashVM::class.java

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Launched on MyApp.appScope rather than lifecycleScope, so leaving this screen does not
        // cancel sending the event.
        MyApp.appScope.launch { SendEventCoroutine("enter_app") }

        // setup immersive flags
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        // Matches setProgress below, which scales a 0..1 fraction by 100; for example, 0.45
        // becomes 45.
        binding.pbProgress.max = 100

        viewModel.viewModelScope.launch {
            // The async result is never awaited, so the warm-up runs alongside the steps below,
            // while those steps run one after another.
            async {
                withContext(Dispatchers.IO) { WarmUpTask() }
            }
            withContext(Dispatchers.IO) { ClearTempData(MyApp.instance) }
            withContext(Dispatchers.IO) {
                // This reads, increments and writes the count: on first launch the default 0 is
                // read and 1 is stored. commit() blocks, which is why it runs on the IO
                // dispatcher.
                val launcherCount = readLongPref(this@SplashActivity, "LauncherCount", 0L) + 1L
                val editor = prefsEditor(this@SplashActivity)
                editor.putLong("LauncherCount", launcherCount)
                editor.commit()
            }
        }

        // Not tied to the activity or ViewModel, so the media load keeps going after this screen
        // closes.
        GlobalScope.launch { GlobalDataManager.getAllMusicMedias() }

        MyApp.pendingInit = true
    }


    override fun startAdFlow() {
        val adInitializer = AdInitializer

        val tracker = object : ProgressTracker() {
            // Always reports 200 ms, whatever time has really passed.
            override fun getElapsedMillis(): Long = 200L

            override fun setProgress(value: Float) {
                binding.pbProgress.progress = (100 * value).toInt()
            }

            override fun reset() {
                // The reset hook requests an ad; navigation only continues when the listener's
                // onConfirm is called.
                requestAd(object : UpdateAppDialog.UpgradeListener {
                    override fun onConfirm() {
                        try {
                            // startActivity2 is tried first; any exception falls back to a plain
                            // explicit Intent for the same target.
                            startActivity2(MainActivity::class.java)
                        } catch (e: Exception) {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        }

                        // Runs after navigation has been started, on lifecycleScope, so it is
                        // cancelled if this activity is destroyed first.
                        lifecycleScope.launch { SplashFinishCoroutine(this@SplashActivity)() }
                    }
                })
            }
        }

        // The config must be loaded before the context and host check; without both, the method
        // only logs.
        adInitializer.loadConfig()
        if (adInitializer.context != null && adInitializer.host != null) {
            AdLogger.log(byteArrayOf(), byteArrayOf())

            // clear the retry counters of every ad unit
            if (InterstitialAdManager.getInstance().isEnabled()) {
                InterstitialAdManager.getInstance().config().adUnit.retryCount = 0
            }
            if (adInitializer.openAdSlot().adUnit != null) {
                adInitializer.openAdSlot().adUnit.retryCount = 0
            }
            if (adInitializer.openAdSlot().backupAdUnit != null) {
                adInitializer.openAdSlot().backupAdUnit.retryCount = 0
            }
            if (adInitializer.interstitialSlot().adUnit != null) {
                adInitializer.interstitialSlot().adUnit.retryCount = 0
            }
            if (adInitializer.nativeSlot().adUnit != null) {
                adInitializer.nativeSlot().adUnit.retryCount = 0
            }
            if (adInitializer.bannerSlot().adUnit != null) {
                adInitializer.bannerSlot().adUnit.retryCount = 0
            }
            for (item in adInitializer.config().primaryGroup.items) {
                item.adUnit.retryCount = 0
            }
            for (item in adInitializer.config().secondaryGroup.items) {
                item.adUnit.retryCount = 0
            }

            // If the interstitial manager is enabled, its unit is loaded, plus the open-ad unit
            // when present. Otherwise the loader's default set is loaded instead.
            if (InterstitialAdManager.getInstance().isEnabled()) {
                val manager = InterstitialAdManager.getInstance()
                manager.load(adInitializer.context, LoadRequest(manager.config().adUnit, false), null)
                if (adInitializer.openAdSlot().adUnit != null) {
                    AdLoader.getInstance().load(adInitializer.context, adInitializer.openAdSlot().adUnit)
                }
            } else {
                val loader = AdLoader.getInstance()
                val context = adInitializer.context
                // Holding loader.lock keeps loadDefault from overlapping with other code that
                // synchronizes on the same lock.
                synchronized(loader.lock) {
                    loader.loadDefault(context, null)
                }
            }

            val timeout = adInitializer.config().splashTimeout
            // The callback links the ad state to the tracker. The check runnable gets the start
            // time, the timeout and this same handler.
            val loadCallback = SplashAdCallback(adInitializer, tracker)
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread.
            val handler = Handler()
            val currentTimeMillis = System.currentTimeMillis()
            // first check runs one second after start
            handler.postDelayed(ProgressCheckRunnable(loadCallback, currentTimeMillis, timeout, handler), 1000L)
        } else {
            // No progress check is scheduled on this path, so nothing in this method moves the
            // splash forward.
            AdLogger.log(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * super is not called, so the system's default back handling never runs here.
     */
    override fun onBackPressed() {
        // back is disabled on the splash screen
    }

    companion object {

    }
}
