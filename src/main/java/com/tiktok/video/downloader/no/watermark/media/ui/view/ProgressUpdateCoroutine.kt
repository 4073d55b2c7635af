/*
 * Suspend function object that refreshes the seek bar and time label of the adapter row at the
 * activity's current position. It uses the position it was built with and the player's duration.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.widget.SeekBar
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import android.widget.TextView

import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity

class ProgressUpdateCoroutine(
    private val activity: com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity,
    private val position: Long,
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {

    /**
     * 更新当前条目的进度条和播放时间
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The activity's current position is the adapter row index, which selects the row whose
        // views are updated.
        val currentPos = activity.currentPosition
        val duration  = player.duration
        // Integer Long arithmetic truncates at each step. Position 30000 with duration 60 gives
        // 30000*100/1000 = 3000, and 3000/60 = 50.
        val progress = ((position * 100 / 1000) / duration).toInt()
        (activity.mAdapter.getViewByPosition(currentPos, R.id.sb_progress) as? SeekBar)?.progress = progress
        (activity.mAdapter.getViewByPosition(currentPos, R.id.current_time) as? TextView)?.text =
            NumberFormatter.formatTime(activity.player.currentPosition)
    }
}
