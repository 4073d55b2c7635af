package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts, durations and dates as the screens show them. */
object NumberFormatter {

    /** The day format of stored dates such as `first_launcher_date`. */
    const val datePattern = "yyyy-MM-dd"

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /** A count with K/M/B and one decimal: 999 -> "999", 1_250 -> "1.2K", 3_000_000 -> "3M". */
    @JvmStatic
    fun format(count: Long): String {
        val units = arrayOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
        for ((size, suffix) in units) {
            if (count >= size) {
                val tenths = count * 10 / size
                val text = if (tenths % 10 == 0L) "${tenths / 10}" else "${tenths / 10}.${tenths % 10}"
                return text + suffix
            }
        }
        return count.toString()
    }

    @JvmStatic
    fun formatCount(count: Long) = format(count)

    /** Milliseconds as m:ss, or h:mm:ss from one hour: 65_000 -> "01:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val totalSeconds = (if (millis < 0) 0 else millis) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    @JvmStatic
    fun formatTime(millis: Long) = formatDuration(millis)

    @JvmStatic
    fun formatMillis(millis: Long) = formatDuration(millis)
}
