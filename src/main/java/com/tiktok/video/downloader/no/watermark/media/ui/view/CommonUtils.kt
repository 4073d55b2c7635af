package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads of the app preferences without a context at hand (the first argument is a label only;
 * the application context is used) and the date helpers of the 3-day ad-free check.
 */
object CommonUtils {

    @JvmStatic
    fun getString(label: String?, key: String, defValue: String): String {
        val context = AppLifecycleApplication.appContext ?: return defValue
        return AppUtils.getString(context, key, defValue)
    }

    @JvmStatic
    fun getPrefString(label: String?, key: String, defValue: String) = getString(label, key, defValue)

    /** Parses [text] by [pattern]; an unreadable text gives the epoch. */
    @JvmStatic
    fun parseDate(pattern: String, text: String): Date = try {
        SimpleDateFormat(pattern, Locale.US).parse(text) ?: Date(0L)
    } catch (e: java.text.ParseException) {
        Date(0L)
    }

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now() = currentTimeMillis()
}
