/*
 * Implements TrendItem with an item type that is always the constant 2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ItemTypeProvider : TrendItem {

    override fun getItemType(): Int {
        return 2
    }

}
