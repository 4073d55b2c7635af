package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment

/**
 * Shows the given text in the booster earn fragment.
 */
class BoosterEarnTextConsumer(val fragment: BoosterEarnFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Writes the view directly, so invoke this on the main thread.
        fragment.binding.tvTaskDataContent.text = p1
    }
}
