package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager

/**
 * The player's pages: a page that leaves shows its cover again, and the top bar and its details
 * show; settling on another page plays it (images only move the current index) and shows its
 * details, which hide again after 2 s.
 */
class PlayerPageListener(private val activity: PlayerActivity) : ViewPagerLayoutManager.OnViewPagerListener {
    override fun onInitComplete() {
        // The first page is played by InitialPlayRunnable at the queue's start position.
    }

    override fun onPageRelease(isNext: Boolean, position: Int) {
        if (PlayerQueue.isVideo) {
            activity.mAdapter.getViewByPosition(position, R.id.video_cover)?.let {
                INotificationSideChannel._Parcel.q2(it, false)
            }
        }
        activity.showDetails(position, false, false)
    }

    override fun onPageSelected(position: Int, isBottom: Boolean) {
        if (position == activity.currentPosition) return
        activity.previousPosition = activity.currentPosition
        activity.playAtPosition(position)
        activity.currentPosition = position
        if (!PlayerQueue.isVideo) activity.showDetails(position, true, true)
    }
}
