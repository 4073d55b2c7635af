package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.exoplayer2.ExoPlayer
import android.widget.SeekBar
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity
import kotlinx.coroutines.CoroutineScope

class ProgressUpdater(
    val activity: TrendsVideoPlayerActivity,
    val position: Long,
    val player: ExoPlayer
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        val p = activity.currentPosition

        // Example: position 30000 and duration 60 give 30000 * 100 / 1000 / 60 = 50.
        val seekBarProgress = (position * 100 / 1000 / player.duration).toInt()

        // The as? casts skip the update when the view is missing or of another type.
        activity.mAdapter.getViewByPosition(p, R.id.sb_progress).let { it as? SeekBar }?.setProgress(seekBarProgress)

        activity.mAdapter.getViewByPosition(p, R.id.current_time)?.let { it as? TextView }
            ?.setText(NumberFormatter.formatTime(activity.player.currentPosition))
        return Unit
    }

}
