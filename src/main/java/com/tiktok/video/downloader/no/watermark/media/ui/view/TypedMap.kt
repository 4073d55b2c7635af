/*
 * A Map that adds getValueOrDefault, a lookup that returns a value of type V for any key.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface TypedMap<K, V> : Map<K, V> {
    fun getValueOrDefault(key: K): V
}
