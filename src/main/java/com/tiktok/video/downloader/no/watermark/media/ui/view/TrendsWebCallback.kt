/*
 * Reacts to web view events on a trends profile screen: page start, page finish and error each
 * hand a URL to launchDataLoad, and a found video link is parsed with a TrendsDownloadCallback
 * that queues and downloads the result. Page finish and reload also hand the placeholder layout to
 * q2 and pause the Lottie animation, while the other listener methods do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import kotlinx.coroutines.launch

class TrendsWebCallback(private val activity: BaseTrendsProfileActivity<*, *>) : TikWeb.WebListener {

    /**
     * Only the first entity is queued and downloaded; downloadType 1, 2 or 3 sends a watermark,
     * nowatermark or music event, and any other type sends none.
     */
    class TrendsDownloadCallback : DownloadCallback2 {
        override fun onEntityReady(ttMediaEntity: TTMediaEntity) {

        }

        override fun onEntitiesReady(ttMediaEntities: java.util.ArrayList<TTMediaEntity>) {
            if(ttMediaEntities.isEmpty())
                return
            GlobalDataManager.pendingMedias.add(ttMediaEntities.first())
            when (ttMediaEntities.first().downloadType) {
                1 -> {
                    MyApp.appScope.launch( block = SendEventCoroutine("watermark", "video_detail_choose", null))

                }
                2 -> {
                    MyApp.appScope.launch( block = SendEventCoroutine("nowatermark", "video_detail_choose", null))

                }
                3 -> {
                    MyApp.appScope.launch( block = SendEventCoroutine("music", "video_detail_choose", null))

                }
            }

            // Exceptions from starting the download are printed and dropped, and a null binder
            // skips the start, while the entity stays in pendingMedias either way.
            try {
                MediaFileHelper.downloadBinder?.startDownload(ttMediaEntities.first())
            } catch (e : Exception) {
                e.printStackTrace()
            }

        }
        override fun onNoResult() = Unit
    }

    override fun onPlayingVideo2(isLoading: Boolean) {

    }

    override fun onShowingQrCode(newProgress: Boolean) {
    }

    override fun onVideoId(videoId: String?) {
    }

    override fun onVerify(isTiktok: Boolean, html: String?) {
    }

    /**
     * A null URL returns before parseLink, so nothing is parsed.
     */
    override fun onFindVideoLink2(url: String?) {
        (activity.viewModel as TrendsVM).parseLink(url ?: return, TrendsDownloadCallback())
    }

    override fun onLogin() {
    }

    override fun onPageFinished2(view: WebView, url: String) {
        activity.binding.root.findViewById<ConstraintLayout>(R.id.rv_place_hold)?.let {
            INotificationSideChannel._Parcel.q2(it, true)
        }
        activity.getLottieView()?.pauseAnimation()
        with(BaseTrendsProfileActivity) { activity.launchDataLoad(url) }
    }

    fun onCleared() {
    }

    override fun onResourceLoad(view: WebView, url: String?) {
    }

    override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {
    }

    override fun onPageStarted2(view: WebView, url: String) {
        with(BaseTrendsProfileActivity) { activity.launchDataLoad(url) }
    }

    override fun onError() {
        // The current URL is read and handed to launchDataLoad before the blank page replaces it;
        // with no web view or no URL, launchDataLoad gets an empty string.
        val view = activity.getTikWeb()?.web
        with(BaseTrendsProfileActivity) { activity.launchDataLoad(view?.url ?: "") }
        view?.loadUrl(WebConstants.blankPage)
    }

    /**
     * Unlike onPageFinished2, this does not call launchDataLoad.
     */
    override fun onReload() {
        activity.binding.root.findViewById<ConstraintLayout>(R.id.rv_place_hold)?.let {
            INotificationSideChannel._Parcel.q2(it, true)
        }
        activity.getLottieView()?.pauseAnimation()

    }

}
