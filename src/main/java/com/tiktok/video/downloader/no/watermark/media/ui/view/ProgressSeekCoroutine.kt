/*
 * Runs as a coroutine block that moves the playing row's seek bar and time label in an
 * AudioFragment list; nothing changes when no row plays or the adapter is missing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.widget.SeekBar
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment
import kotlinx.coroutines.CoroutineScope

/** Moves the playing music row's seek bar and time label to [position] of [duration] (ms). */
class ProgressSeekCoroutine(
    private val fragment: AudioFragment,
    private val position: Long,
    private val duration: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = AudioFragment.findPlayingIndex(fragment)
        if (index < 0) return
        val adapter = fragment.adapter ?: return
        (adapter.getViewByPosition(index, R.id.audio_progress) as? SeekBar)?.let {
            // Multiplying before dividing keeps the fraction: 30000 ms of 120000 with max 100
            // gives 25, while a zero duration leaves the bar where it was.
            if (duration > 0) it.progress = (position * it.max / duration).toInt()
        }
        (adapter.getViewByPosition(index, R.id.tv_progress_present) as? TextView)?.text =
            NumberFormatter.formatDuration(position)
    }
}
