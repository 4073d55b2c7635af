package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity

/** Once the pages are laid out: opens the page the queue starts on and plays it. */
class InitialPlayRunnable(private val activity: PlayerActivity) : Runnable {
    override fun run() {
        val position = PlayerQueue.position.coerceIn(0, maxOf(0, activity.mAdapter.data.size - 1))
        activity.binding.rvPlayer.scrollToPosition(position)
        activity.binding.rvPlayer.post {
            activity.previousPosition = position
            activity.currentPosition = position
            activity.playAtPosition(position)
            if (!PlayerQueue.isVideo) activity.showDetails(position, true, true)
        }
    }
}
