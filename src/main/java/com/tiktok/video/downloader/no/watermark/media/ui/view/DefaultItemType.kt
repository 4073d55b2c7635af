package com.tiktok.video.downloader.no.watermark.media.ui.view

class DefaultItemType : q80 {
    /**
     * Every instance reports type 0, whatever it holds.
     */
    override fun getItemType() = 0
}
