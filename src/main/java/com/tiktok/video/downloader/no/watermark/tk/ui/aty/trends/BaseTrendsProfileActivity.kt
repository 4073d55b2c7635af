/*
 * Shared base for trends profile screens that show one entity's header above its web page in an
 * embedded TikWeb. setupViews reads the entity from AppConfig.trendsEntity and finishes the screen
 * when none is obtained. Otherwise it wires the toolbar, app bar, header, animation, web view and
 * button listeners. The WebView's pause, resume and destroy follow the activity's own. Back
 * navigation first asks the page through a script, then moves the WebView's history or closes the
 * screen.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends

import android.support.v4.app.INotificationSideChannel
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.media.ui.view.TiktokClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendingSongDownloadClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsProfileClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppBarOffsetListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadDataCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewTouchListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsWebCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.WebConstants
import com.tiktok.video.downloader.no.watermark.media.ui.view.JsResultCallback
import kotlinx.coroutines.launch
import kotlin.math.abs

abstract class BaseTrendsProfileActivity<DATA : BaseTrendsEntity, VB : ViewBinding> : BaseTrendsActivity<VB>() {

    /**
     * This is the entity the screen shows. It is non-null once setupViews gets past its null
     * check, because a null value finishes the activity.
     */
    var data: DATA? = null

    /**
     * The embedded web view loads this URL during setupViews, after data has been assigned.
     */
    abstract fun getProfileUrl(): String

    /**
     * setupViews calls this after data is set and the toolbar is installed, so implementations can
     * read both data and the binding.
     */
    abstract fun bindHeader()

    abstract fun getTitleText(): String

    override fun shouldApplyStatusBar(): Boolean = false

    override fun setupViews() {
        // An exception while reading or casting the shared entity is printed and turned into null,
        // which leads to finish below.
        data = try {
            AppConfig.trendsEntity as? DATA
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val s = "initView: mDATA = $data"

        // Returning right after finish skips all view setup, so bindHeader is never reached with a
        // null entity.
        if (data == null) {
            finish()
            return
        }

        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        // The home button shows as an up arrow; its clicks reach onBackPressed through
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val appBarLayout = binding.root.findViewById<AppBarLayout>(R.id.appBar)
        appBarLayout?.addOnOffsetChangedListener(AppBarOffsetListener(this, appBarLayout))

        bindHeader()

        val rvPlaceHolder = binding.root.findViewById<ConstraintLayout>(R.id.rv_place_hold)
        rvPlaceHolder?.let { INotificationSideChannel._Parcel.q2(it, false) }

        val lottieView = getLottieView()
        lottieView?.playAnimation()

        val tikWeb = getTikWeb()
        // The header, footer, banner and popup flags are assigned before setup is called with the
        // profile URL.
        tikWeb?.let { web ->
            web.hideHeader = true
            web.hideFooter = true
            web.hideBanner = true
            web.hidePopup = true
            web.setup(this, TrendsWebCallback(this), getProfileUrl())
        }

        val downloader = binding.root.findViewById<ImageView>(R.id.iv_download)
        downloader?.let {
            // Each button gets its own touch listener instance; the one-element array loop only
            // attaches it to that single view.
            val views = arrayOf<View>(it)
            val touchListener = ViewTouchListener()
            for (view in views) {
                view.setOnTouchListener(touchListener)
            }
            it.setOnClickListener(TrendingSongDownloadClickListener(this))
        }

        val tvTiktok = binding.root.findViewById<ImageView>(R.id.tv_tiktok)
        tvTiktok?.let {
            val views = arrayOf<View>(it)
            val touchListener = ViewTouchListener()
            for (view in views) {
                view.setOnTouchListener(touchListener)
            }
        }
        // tv_tiktok and iv_tiktok get different click listeners. Null-safe calls skip any view the
        // layout lacks.
        tvTiktok?.setOnClickListener(TiktokClickListener(this))

        val ivTiktok = binding.root.findViewById<ImageView>(R.id.iv_tiktok)
        ivTiktok?.let {
            val views = arrayOf<View>(it)
            val touchListener = ViewTouchListener()
            for (view in views) {
                view.setOnTouchListener(touchListener)
            }
        }
        ivTiktok?.setOnClickListener(TrendsProfileClickListener(this))
    }

    var lastTouchY = 0f
    var touchTrackingEnabled = false

    var lastOffset: Int = 0

    // A vertical swipe longer than a fifth of the screen height is passed on to the page as a script
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Tracking only runs while touchTrackingEnabled is true. The event always reaches super
        // afterwards, so normal touch handling continues.
        if (touchTrackingEnabled) {
            ev?.let {
                val screenHeight = AppUtils.getScreenHeight()
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchY = it.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val deltaY = it.y - lastTouchY
                        // With a screen height of 2000 the threshold is 400. A move from y 900
                        // down to 1350 (delta 450) runs the swipe-down script, while a move of 300
                        // runs nothing.
                        if (abs(deltaY) > screenHeight / 5) {
                            if (deltaY > 0) {
                                getTikWeb()?.runScript(WebConstants.SCRIPT_SWIPE_DOWN)
                            } else {
                                getTikWeb()?.runScript(WebConstants.SCRIPT_SWIPE_UP)
                            }
                            // The start point is reset only when a swipe fires; otherwise the next
                            // ACTION_DOWN overwrites it.
                            lastTouchY = it.y
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The view is looked up on every call rather than cached, so callers get null when the layout
     * has no such view.
     */
    fun getLottieView() = binding.root.findViewById<LottieAnimationView?>(R.id.lav_view)

    fun getTikWeb() = binding.root.findViewById<TikWeb?>(R.id.tik_web)

    override fun onBackPressed() {
        val tikWeb = getTikWeb()
        // When the WebView has no history, the base back handling runs, which also counts the
        // press in BaseTrendsActivity.
        if (tikWeb?.canGoBack() == true) {
            getTikWeb()?.let { currentWeb ->
                // The back script reports its result; the WebView goes back only when it reports false
                val callback: (Boolean) -> Unit = { isInterrupted ->
                    if (!isInterrupted) {
                        getTikWeb()?.web?.goBack()
                    }
                }
                currentWeb.web?.evaluateJavascript(WebConstants.SCRIPT_BACK, JsResultCallback(currentWeb, callback))
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed and the animation cancelled before the activity's own teardown.
        getTikWeb()?.web?.destroy()
        getLottieView()?.cancelAnimation()
        super.onDestroy()
    }

    override fun onPause() {
        // The WebView pauses before super.onPause, where the base class stamps pauseTime. In
        // onResume the WebView resumes after super stamps resumeTime.
        getTikWeb()?.web?.apply {
            onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getTikWeb()?.web?.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow takes the same path as the system back button, including the page
        // script check.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultIndex = 0

        /**
         * This extension lets subclasses start LoadDataCoroutine with a URL inside a coroutine
         * owned by the activity's lifecycleScope.
         */
        fun BaseTrendsProfileActivity<*, *>.launchDataLoad(url: String) {
            lifecycleScope.launch {
                LoadDataCoroutine(this@launchDataLoad, url)
            }
        }
    }
}
