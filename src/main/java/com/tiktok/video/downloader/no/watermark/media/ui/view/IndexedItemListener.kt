/*
 * Receives a possibly null ItemHolder together with its list position.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface IndexedItemListener {
    fun onItemReady(item: ItemHolder<*>?, position: Int)
}
