/*
 * Static entry points for Java callers. Three forward to CommonUtils unchanged, and two start a
 * StringBuilder from a first character or a first string.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.Date

/** Other names some callers use for [CommonUtils], plus string-builder starts. */
object MiscHelpers {

    @JvmStatic
    fun getPrefString(label: String?, key: String, defValue: String) = CommonUtils.getString(label, key, defValue)

    @JvmStatic
    fun parseDate(pattern: String, text: String): Date = CommonUtils.parseDate(pattern, text)

    @JvmStatic
    fun currentTimeMillis() = CommonUtils.currentTimeMillis()

    /**
     * Appending to an empty builder puts the character in as text, so 'a' gives "a".
     */
    @JvmStatic
    fun newBuilderWithChar(first: Char): StringBuilder = StringBuilder().append(first)

    @JvmStatic
    fun newBuilderFrom(first: String): StringBuilder = StringBuilder(first)
}
