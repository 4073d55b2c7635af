/*
 * Drives playback in TrendsTopicPlayerActivity from pager callbacks, keeping currentPosition and
 * lastPosition on the activity as shared state. onInitComplete seeds both positions from
 * VideoSelection.selectedPosition. onPageSelected compares against them so that only a real page
 * change calls playAtPosition.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager

class TrendsPlayerListener(val activity: TrendsTopicPlayerActivity) : ViewPagerLayoutManager.OnViewPagerListener {

    override fun onPageRelease(playWhenReady: Boolean, playbackState: Int) {
        if (VideoSelection.isVideo) return
        val cover = activity.mAdapter.getViewByPosition(activity.currentPosition, R.id.video_cover)
        if (cover != null) {
            INotificationSideChannel._Parcel.q2(cover, false)
        }
        activity.isLoaded = false
        ViewHideScheduler.cancelAll()
        val guideTop = (activity.binding as ActivityTrendsPlayerBinding).guideTop
        // Posted, so q2 runs later on the view's UI queue instead of inside this callback.
        guideTop.post { INotificationSideChannel._Parcel.q2(guideTop, false) }
        val details = activity.mAdapter.getViewByPosition(playbackState, R.id.cl_details)
        details?.post { INotificationSideChannel._Parcel.q2(details, false) }
    }

    override fun onInitComplete() {
        activity.currentPosition = VideoSelection.selectedPosition
        TrendsTopicPlayerActivity.playAtPosition(activity, activity.currentPosition)
        // Seeding lastPosition here lets the first onPageSelected tell a same-page landing from a
        // real move.
        activity.lastPosition = activity.currentPosition
    }

    override fun onPageSelected(position: Int, isUserAction: Boolean) {
        val lastPos = activity.lastPosition
        val holdPos = position
        activity.currentPosition = holdPos
        val pos = activity.currentPosition
        // A user gesture that stays on the shown page, for example lastPosition 9 and position 9,
        // gets the last video or last image message.
        if (isUserAction && lastPos == pos) {
            if (VideoSelection.isVideo) {
                val message = activity.getString(R.string.currently_the_last_video)
                INotificationSideChannel._Parcel.x2(activity, message)
            } else {
                val message = activity.getString(R.string.currently_the_last_image)
                INotificationSideChannel._Parcel.x2(activity, message)
            }
        }
        // Returns when the page did not change, so playAtPosition runs and lastPosition is updated
        // only on a real move.
        if (activity.lastPosition == activity.currentPosition) return
        TrendsTopicPlayerActivity.playAtPosition(activity, position)
        activity.lastPosition = pos
    }
}
