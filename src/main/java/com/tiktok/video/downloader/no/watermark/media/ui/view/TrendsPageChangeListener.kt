/*
 * Tracks paging in the trends player through currentPosition and lastPosition. On init, page 0
 * plays. A newly selected page starts playback and becomes lastPosition. Reselecting the same page
 * does not replay it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager

class TrendsPageChangeListener(private val activity: TrendsVideoPlayerActivity) : ViewPagerLayoutManager.OnViewPagerListener {
    override fun onPageRelease(fromUser: Boolean, position: Int) {
        // Runs only when VideoListHolder.enabled is false. The cover is looked up at
        // currentPosition, not at the released position.
        if (!VideoListHolder.enabled) {
            activity.mAdapter.getViewByPosition(activity.currentPosition, R.id.video_cover)?.let {
                INotificationSideChannel._Parcel.q2(it, false)
            }
            activity.toggleDetails(position, false, false)
        }
    }

    override fun onInitComplete() {
        activity.currentPosition = 0
        TrendsVideoPlayerActivity.playAtPosition(activity, 0)
        activity.lastPosition = activity.currentPosition
    }

    override fun onPageSelected(position: Int, userInitiated: Boolean) {
        val previous = activity.lastPosition
        activity.currentPosition = position
        // Example: lastPosition 4 and the user lands on 4 again, so the last-video or last-image
        // string is passed to x2 and playback is not restarted. Landing on 5 plays page 5 and sets
        // lastPosition to 5.
        if (userInitiated && previous == position) {
            if (VideoListHolder.enabled) {
                INotificationSideChannel._Parcel.x2(activity, activity.getString(R.string.currently_the_last_video))
            } else {
                INotificationSideChannel._Parcel.x2(activity, activity.getString(R.string.currently_the_last_image))
            }
        }
        if (activity.lastPosition == activity.currentPosition) return
        TrendsVideoPlayerActivity.playAtPosition(activity, position)
        activity.lastPosition = position
    }

}
