/*
 * A Delay that also formats millisecond durations as strings.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface DurationFormatter:Delay {
    fun format(durationMillis: Long): String
}
