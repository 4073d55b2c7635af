package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.widget.SeekBar
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity

/**
 * Updates the progress bar and the current time label of the item that is playing.
 */
class PlayerProgressUpdater(
    private val activity: PlayerActivity,
    private val position: Long,
    private val player: ExoPlayer,
) {
    /**
     * Both lookups use the adapter row at activity.currentPosition. A failed cast gives null and
     * skips that update.
     */
    operator fun invoke() {
        val currentPosition = activity.currentPosition
        // position is in microseconds and the duration in milliseconds. Multiplying before dividing
        // keeps precision, for example position 30000000 and duration 60000 give 50.
        val progress = (position * 100 / 1000 / player.duration).toInt()

        (activity.mAdapter.getViewByPosition(currentPosition, R.id.sb_progress) as? SeekBar)?.progress = progress
        (activity.mAdapter.getViewByPosition(currentPosition, R.id.current_time) as? TextView)?.text =
            NumberFormatter.formatTime(activity.player.currentPosition)
    }
}
