/*
 * ExoPlayer calls this listener before each video frame renders. Unless the activity is seeking,
 * it launches a coroutine in the view model scope that runs PlayerProgressUpdater with the frame's
 * presentation time in microseconds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.media.MediaFormat
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.video.VideoFrameMetadataListener
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import kotlinx.coroutines.launch

/** Moves the playing page's progress bar and time with each shown frame, except while seeking. */
class PlaybackListener(private val activity: PlayerActivity, private val player: ExoPlayer) : VideoFrameMetadataListener {
    override fun onVideoFrameAboutToBeRendered(presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat?) {
        if (!activity.isSeeking) {
            // ExoPlayer calls frame metadata listeners on its playback thread. viewModelScope runs
            // on the main dispatcher, so the view update moves off that thread.
            activity.viewModel.viewModelScope.launch {
                PlayerProgressUpdater(activity, presentationTimeUs, player)()
            }
        }
    }
}
