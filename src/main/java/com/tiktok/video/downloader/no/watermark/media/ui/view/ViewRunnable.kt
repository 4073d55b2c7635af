package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.widget.ImageView

/** Sets a play button to its pause look (selected) while playing. */
class ViewRunnable(private val view: ImageView, private val isPlaying: Boolean) : Runnable {
    override fun run() {
        view.isSelected = isPlaying
    }
}
