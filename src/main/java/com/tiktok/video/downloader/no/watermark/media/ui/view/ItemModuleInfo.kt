package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item

/** A post of a page's item module. */
typealias VideoItem = Item

/** A page's item module: its post. */
data class ItemModuleInfo(
    val itemStruct: VideoItem?
)
