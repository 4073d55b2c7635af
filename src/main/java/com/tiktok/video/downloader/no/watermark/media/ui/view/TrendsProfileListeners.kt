package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.support.v4.app.INotificationSideChannel
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.appbar.AppBarLayout
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.creators.TrendsCreatorProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsWebPlayerActivity

// The handlers of the trends profile pages and the web player.

/**
 * A page address the profile shows: swipes over a video page are sent to the page as scripts
 * (dispatchTouchEvent), other pages scroll as usual.
 */
suspend fun LoadDataCoroutine(activity: BaseTrendsProfileActivity<*, *>, url: String) {
    activity.touchTrackingEnabled = url.contains("/video/")
}

/** Keeps the profile header's collapse offset. */
class AppBarOffsetListener(val activity: BaseTrendsProfileActivity<*, *>, val appBar: AppBarLayout) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        activity.lastOffset = verticalOffset
    }
}

/** Press feedback: a view is dimmed while it is held down; the click itself goes on as usual. */
class ViewTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
        }
        return false
    }
}

/** The TikTok label of a profile: opens the page shown (else the profile's) in TikTok. */
class TiktokClickListener(val activity: BaseTrendsProfileActivity<*, *>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = activity.getTikWeb()?.web?.url ?: activity.getProfileUrl()
        LabelRepository.openInTikTok(activity, url)
    }
}

/** The page's answer to the back script: "true" when the page handled the back itself. */
class JsResultCallback(val web: TikWeb, val callback: (Boolean) -> Unit) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        callback(value == "true")
    }
}

/** A long press on the creator's name copies "@uniqueId". */
class ProfileLongClickListener(val activity: TrendsCreatorProfileActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        AppUtils.copyToClipboard(activity, "@" + (activity.data?.uniqueId ?: ""))
        INotificationSideChannel._Parcel.w2(activity, R.string.text_copied)
        return true
    }
}

/** The song profile's play button: plays or pauses the song. */
class PlayClickListener2(val activity: TrendsSongsProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setupPlayer(false)
    }
}

/** The web player's back arrow. */
class BackClickListener3(val activity: TrendsWebPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** The web player's TikTok logo: opens the video in TikTok. */
class ShareClickListener2(val fromRank: Boolean, val activity: TrendsWebPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.report("video_detail_click_tk", if (fromRank) "ranking_video" else "trending_video")
        LabelRepository.openInTikTok(activity, activity.tikWeb.web?.url ?: activity.videoUrl)
    }
}

/**
 * The web player's page events: a video link the page reports is parsed and downloaded as on the
 * profile pages; the rest needs nothing here.
 */
class WebLoadListener(val activity: TrendsWebPlayerActivity, val url: String) : TikWeb.WebListener {
    override fun onPageStarted2(view: WebView, url: String) {}
    override fun onPageFinished2(view: WebView, url: String) {}
    override fun onLogin() {}
    override fun onVerify(visible: Boolean, html: String?) {}
    override fun onVideoId(videoId: String?) {}
    override fun onPlayingVideo2(playing: Boolean) {}
    override fun onShowingQrCode(showing: Boolean) {}
    override fun onFindVideoLink2(url: String?) {
        activity.viewModel.parseLink(url ?: return, TrendsWebCallback.TrendsDownloadCallback())
    }
    override fun onResourceLoad(view: WebView, url: String?) {}
    override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {}
    override fun onError() {}
    override fun onReload() {}
}
