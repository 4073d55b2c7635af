package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.legacy.widget.Space
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsWebPlayerBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BackClickListener3
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsWebCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewTouchListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.WebLoadListener

class TrendsWebPlayerActivity : BaseTrendsActivity<ViewBinding>() {

    var videoUrl = ""
    var isFromRank = false


    /**
     * Inflated with no parent, so the root must be a ConstraintLayout or the cast fails; all six
     * child ids must exist in the layout.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_trends_web_player, null, false)
        // Looks up a required child view; the first missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val ivBack = requireView<ImageView>(R.id.iv_back)
        val ivDownload = requireView<ImageView>(R.id.iv_download)
        val ivTiktok = requireView<ImageView>(R.id.iv_tiktok)
        val sbvTop = requireView<StatusBarView>(R.id.sbv_top)
        val spTop = requireView<Space>(R.id.sp_top)
        val web = requireView<TikWeb>(R.id.tik_web)
        return ActivityTrendsWebPlayerBinding(view as ConstraintLayout, ivBack, ivDownload, ivTiktok, sbvTop, spTop, web)
    }

    /**
     * A missing or empty VIDEO_URL finishes the activity at once, and the return skips the web and
     * listener setup.
     */
    override fun setupViews() {
        val url = intent.getStringExtra("VIDEO_URL")
        val fromRank = intent.getBooleanExtra("FROM_RANK", false)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        videoUrl = url
        // The flags are set inside apply, before loadUrl runs, so the first load already uses
        // them.
        tikWeb.apply {
            isAutoPlay = true
            isShowPrevious = true
            isShowNext = true
            isShowMute = true
        }.loadUrl(this, WebLoadListener(this, url), url)
        val binding = getBinding() as ActivityTrendsWebPlayerBinding
        binding.ivBack.setOnTouchListener(ViewTouchListener())
        binding.ivBack.setOnClickListener(BackClickListener3(this))
        binding.ivTiktok.setOnTouchListener(ViewTouchListener())
        binding.ivTiktok.setOnClickListener(ShareClickListener2(fromRank, this))
        // The download button parses the video page and hands the result to the download engine.
        binding.ivDownload.setOnClickListener { mViewModel.parseLink(videoUrl, TrendsWebCallback.TrendsDownloadCallback()) }
    }

    /**
     * Read from the binding on every access, so it is only usable after inflateBinding has run.
     */
    val tikWeb: TikWeb
        get() = (getBinding() as ActivityTrendsWebPlayerBinding).tikWeb

    override fun shouldApplyStatusBar() = false

    override fun onDestroy() {
        tikWeb.web?.destroy()
        super.onDestroy()
    }

    /**
     * pauseTime - resumeTime is added, then both are zeroed so a later pause cannot add the same
     * span twice. Example: resume 1000 and pause 4000 add 3000.
     */
    override fun onPause() {
        tikWeb.web?.onPause()
        super.onPause()
        TikLikeAnalytics.startTimeMs += pauseTime - resumeTime
        pauseTime = 0L
        resumeTime = 0L
    }

    override fun onResume() {
        super.onResume()
        tikWeb.web?.onResume()

    }

    /**
     * Back steps through web history first; the activity closes only when there is none.
     */
    override fun onBackPressed() {
        if (tikWeb.canGoBack()) {
            tikWeb.web?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        const val UNSET = 0

        /**
         * The extra keys must match the ones read in setupViews.
         */
        @JvmStatic
        fun start(activity: Activity, url: String, fromRank: Boolean) {
            val intent = Intent(activity, TrendsWebPlayerActivity::class.java).apply {
                putExtra("VIDEO_URL", url)
                putExtra("FROM_RANK", fromRank)
            }
            activity.startActivity(intent)
        }
    }
}
