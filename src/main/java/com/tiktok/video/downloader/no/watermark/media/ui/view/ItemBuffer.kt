/*
 * Mutable holder of an optional item array, with count and position fields.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class ItemBuffer<S : ItemFilter<*>> {
    var items: Array<S>? = null
    var count: Int = 0
    var position: Int = 0
}
