package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity

/**
 * Taps on a video page: the copy button copies the description; a tap on the video pauses or
 * resumes it and shows or hides the top bar and the details, as a tap on a photo page does.
 */
class PlayerItemListener(private val activity: PlayerActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? TTMediaEntity ?: return
        when (view.id) {
            R.id.tv_copy -> {
                AppUtils.copyToClipboard(activity, item.desc)
                INotificationSideChannel._Parcel.w2(activity, R.string.text_copied)
            }
            R.id.player_view, R.id.video_cover -> {
                if (activity.player.isPlaying) activity.pausePlayback() else activity.resumePlayback()
                activity.showDetails(position, !activity.isDetailsVisible, false)
            }
        }
    }
}
