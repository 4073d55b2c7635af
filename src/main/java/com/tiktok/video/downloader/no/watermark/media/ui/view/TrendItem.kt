package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the trends and booster lists (BaseMultiItemQuickAdapter): the library's MultiItemEntity. */
typealias TrendItem = MultiItemEntity
