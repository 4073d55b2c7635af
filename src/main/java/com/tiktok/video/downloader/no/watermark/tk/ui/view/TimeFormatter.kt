package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter

/** Play positions and durations (ms) as the players and file lists show them; see [NumberFormatter.formatDuration]. */
object TimeFormatter {
    @JvmStatic
    fun formatDuration(millis: Long): String = NumberFormatter.formatDuration(millis)

    @JvmStatic
    fun format(millis: Long) = formatDuration(millis)

    @JvmStatic
    fun formatTime(millis: Long) = formatDuration(millis)
}
