package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.support.v4.app.INotificationSideChannel
import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity

/**
 * Taps on a trends video page: the copy button copies the description; a tap on the video pauses
 * or resumes it and shows or hides the top bar and the details, as the photo pages' tap does
 * (isDetailsVisible is set by the branch that hides them, at once or after 2 s); the download
 * button parses the video's page and hands the first result to the download engine.
 */
class AdapterChildClickListener(private val activity: TrendsVideoPlayerActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? Video ?: return
        when (view.id) {
            R.id.tv_copy -> {
                AppUtils.copyToClipboard(activity, item.desc)
                INotificationSideChannel._Parcel.w2(activity, R.string.text_copied)
            }
            R.id.player_view, R.id.video_cover -> {
                if (activity.player.isPlaying) activity.pausePlayback() else activity.resumePlayback()
                activity.toggleDetails(position, !activity.isDetailsVisible, false)
            }
            R.id.iv_download -> activity.viewModel.parseLink(
                LabelRepository.buildShareUrl(item.authorUniqueId, item.awemeId ?: ""),
                TrendsVideoPlayerActivity.DownloadParseCallback()
            )
        }
    }
}

/**
 * Taps on a topic video page: copy the description, pause or resume the video, or download it
 * through its page as on the other trends pages.
 */
class AdapterItemListener(private val activity: TrendsTopicPlayerActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? TopicItem ?: return
        when (view.id) {
            R.id.tv_copy -> {
                AppUtils.copyToClipboard(activity, item.desc)
                INotificationSideChannel._Parcel.w2(activity, R.string.text_copied)
            }
            R.id.player_view, R.id.video_cover -> {
                if (activity.player.isPlaying) activity.pausePlayback() else activity.resumePlayback()
            }
            R.id.iv_download -> activity.viewModel.parseLink(
                LabelRepository.buildShareUrl(item.authorUniqueId, item.id),
                TrendsWebCallback.TrendsDownloadCallback()
            )
        }
    }
}

/** Posted once the topic player's pages exist: opens the page of the video that was tapped. */
class PostRunnable(private val activity: TrendsTopicPlayerActivity) : Runnable {
    override fun run() {
        (activity.binding as ActivityTrendsPlayerBinding).player.scrollToPosition(VideoSelection.selectedPosition)
    }
}

/** The swipe guide over the topic player goes away when a touch on it ends. */
class TouchListener(private val activity: TrendsTopicPlayerActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            INotificationSideChannel._Parcel.q2((activity.binding as ActivityTrendsPlayerBinding).clAnimGuide, true)
        }
        return true
    }
}
