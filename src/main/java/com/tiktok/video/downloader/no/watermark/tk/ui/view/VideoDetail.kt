package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemModuleInfo

class VideoDetail {
    var id: String = ""
    /**
     * Defaults to a 540 by 960 portrait size until set.
     */
    var width: Int = 540
    var height: Int = 960
    var ratio: String = ""
    var cover: String = ""
    var playAddr: String = ""
    var downloadAddr: String = ""
    var duration: Long = 0L
    var desc: String = ""
    // The post as the page gives it, with its music
    var itemInfo: ItemModuleInfo? = null
}
