/*
 * Contract for a linked node exposing its next segment and a settable index.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface IndexedNode {
    var next: Segment<*>?
    val index: Int

    fun setIndex(index: Int)
}
