package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Small collection helpers. */
object StringUtils {
    /** A new map that keeps its insertion order. */
    @JvmStatic
    fun <K, V> newMap(): MutableMap<K, V> = LinkedHashMap()
}
