package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.exoplayer2.Player
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVAudioAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment

/**
 * Shows a player state on the music list: a finished track closes its row; otherwise the row's
 * play icon follows whether it plays.
 */
class PlaybackStateRunnable(private val fragment: AudioFragment, private val state: Int) : Runnable {
    override fun run() {
        if (state == Player.STATE_ENDED) {
            (fragment.adapter as? RVAudioAdapter)?.let {
                it.currentEntity = null
                it.notifyDataSetChanged()
            }
        } else {
            AudioFragment.updatePlayIcon(fragment, AudioFragment.findPlayingIndex(fragment), AudioPlayerManager.isPlaying)
        }
    }
}
