/*
 * Shows an embedded TikTok web page in dual mode and turns videos it finds into downloads. When
 * the page reports a video link or video id, the activity-scoped view model parses it. The first
 * parsed entity is added to AdPreloader.completedMedias, an analytics event is sent for its
 * download type, and the entity is passed to the download binder. On pause the page is replaced
 * with about:blank, and on resume the feed is loaded again. The pause and resume timestamps add
 * each visible stretch to AnalyticsEventHelper.lastReportMs. initView needs the binding to exist,
 * because it dereferences getTikWeb() with !!.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.dual

import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentDualBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AnalyticsEventHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.DualDownloadClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewTouchListener
import kotlinx.coroutines.launch

class DualFragment : BaseFragment<FragmentDualBinding, BaseVM>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Returns null until the lateinit binding is assigned, so lifecycle callbacks can call it
     * safely before the view is inflated.
     */
    fun getTikWeb(): TikWeb? {
        return if (this::binding.isInitialized) binding.tikWeb else null
    }

    override fun onDestroy() {
        // Releases the WebView. This is skipped when the binding was never initialized.
        getTikWeb()?.web?.destroy()
        super.onDestroy()
    }

    /**
     * Scoped to the host activity, so parse requests go through the activity's shared MainVM
     * rather than a fragment-owned instance.
     */
    override val viewModel: MainVM by activityViewModels()

    override fun onPause() {
        pauseTime = System.currentTimeMillis()
        // Loading about:blank stops the page's media while hidden. onResume checks for this exact
        // URL to decide whether to reload the feed.
        getTikWeb()?.loadUrl("about:blank")
        getTikWeb()?.web?.onPause()
        super.onPause()
        // Adds the visible time since the last resume. For example, resume at 10_000 and pause at
        // 25_000 adds 15_000 ms. Both timestamps are then reset to 0.
        AnalyticsEventHelper.lastReportMs += (pauseTime - resumeTime)
        pauseTime = 0
        resumeTime = 0
    }

    var resumeTime: Long = 0
    var pauseTime: Long = 0
    override fun onResume() {
        resumeTime = System.currentTimeMillis()
        super.onResume()
        getTikWeb()?.web?.onResume()
        val currentUrl = getTikWeb()?.web?.url
        // The feed reloads only if the page was blanked by onPause. Any other URL is kept, and a
        // missing WebView gives null, so nothing reloads.
        if (currentUrl == "about:blank") {
            // 重新加载首页
            getTikWeb()?.loadUrl("https://www.tiktok.com/foryou")
        }
    }

    override fun getViewModelClass(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): FragmentDualBinding {
        // Inflates with the fragment's own layoutInflater without attaching to group. The passed
        // inflater and bundle are not used.
        val binding = FragmentDualBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        val web = getTikWeb()!!
        web.dualMode = true
        web.load(this, object : TikWeb.WebListener {
            override fun onVerify(success: Boolean, html: String?) {
            }

            override fun onPageStarted2(view: WebView, url: String) {
            }

            override fun onPageFinished2(view: WebView, url: String) {

            }

            override fun onError() {
            }

            override fun onReload() {
            }

            override fun onResourceLoad(view: WebView, url: String?) {
            }

            override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {
            }

            override fun onFindVideoLink2(url: String?) {
                // A null url returns before any parsing starts.
                viewModel.parseLink(url ?: return, object : ParseCallback {
                    override fun onEntityReady(ttMediaEntity: TTMediaEntity) {
                    }

                    override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
                        // Only the first entity is used, and an empty result is ignored.
                        if (ttMediaEntities.isEmpty())
                            return
                        AdPreloader.completedMedias.add(ttMediaEntities.first())
                        // Types 1, 2 and 3 report watermark, nowatermark and music. Any other type
                        // sends no event but is still downloaded.
                        when (ttMediaEntities.first().downloadType) {
                            1 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "watermark", "dual_choose")
                            }
                            3 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "music", "dual_choose")
                            }
                            2 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "nowatermark", "dual_choose")
                            }
                        }

                        // Nothing is downloaded when downloadBinder is null. Exceptions are
                        // printed instead of rethrown, so the parse callback does not fail.
                        try {
                            MediaFileHelper.downloadBinder?.startDownload(ttMediaEntities.first())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onNoResult() {
                    }

                })
            }

            override fun onShowingQrCode(success: Boolean) {
                if (success) {
                    MyApp.appScope.launch {
                        AnalyticsEventHelper.AnalyticsEvent(eventName = null, name = "success_code")
                    }
                }
            }

            override fun onLogin() {
                MyApp.appScope.launch {
                    AnalyticsEventHelper.AnalyticsEvent(eventName = null, name = "success_login")
                }
            }

            override fun onPlayingVideo2(visible: Boolean) {
                if (visible) {
                    // The show event is reported only when visible is true and the download button
                    // is not currently visible.
                    if (!binding.ivDownload.isVisible) {
                        MyApp.appScope.launch {
                            AnalyticsEventHelper.AnalyticsEvent(eventName = "show", name = "dual_download")
                        }
                    }
                }
                INotificationSideChannel._Parcel.q2(binding.ivDownload, !visible)
            }

            override fun onVideoId(videoId: String?) {
                // A null videoId returns early. Otherwise the id becomes a share URL, whose result
                // is handled the same way as in onFindVideoLink2.
                viewModel.parseLink(LabelRepository.buildShareUrl(null, videoId ?: return), object : ParseCallback {
                    override fun onEntityReady(ttMediaEntity: TTMediaEntity) {
                    }

                    override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
                        if (ttMediaEntities.isEmpty())
                            return
                        AdPreloader.completedMedias.add(ttMediaEntities.first())
                        when (ttMediaEntities.first().downloadType) {
                            1 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "watermark", "dual_choose")
                            }
                            3 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "music", "dual_choose")
                            }
                            2 -> MyApp.appScope.launch {
                                AnalyticsEventHelper.AnalyticsEvent(eventName = "nowatermark", "dual_choose")
                            }
                        }

                        try {
                            MediaFileHelper.downloadBinder?.startDownload(ttMediaEntities.first())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onNoResult() {
                    }

                })
            }

        }, "https://www.tiktok.com/foryou")
        getTikWeb()?.videoEventCallback = object : TikWeb.VideoEventListener {
            override fun onEvent(event: String) {
                // 页面不可见时暂停 WebView 的播放
                if (event == "playing" && !isResumed) {
                    getTikWeb()?.web?.onPause()
                }
            }
        }
        val views = arrayOf<View>(binding.ivDownload)
        // One listener instance is shared by every view in the array.
        val touchListener = ViewTouchListener()
        for (view in views) {
            view.setOnTouchListener(touchListener)
        }
        // The click listener receives this fragment, so it can reach the fragment's state.
        binding.ivDownload.setOnClickListener(DualDownloadClickListener(this))
    }

}
