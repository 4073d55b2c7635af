/*
 * Trend item whose item type is always zero.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class DefaultItemType : TrendItem {
    override val itemType: Int
        get() = 0
}
