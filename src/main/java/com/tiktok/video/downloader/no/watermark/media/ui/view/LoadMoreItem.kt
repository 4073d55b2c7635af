/*
 * Trend list item for the load-more row, whose item type is always 0.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class LoadMoreItem : TrendItem {
    override val itemType: Int
        get() = 0
}
