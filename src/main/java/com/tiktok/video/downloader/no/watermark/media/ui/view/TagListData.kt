package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag

/**
 * The data of the hashtag lists (/03TikD/tag/hotList and risingList).
 */
data class TagListData(val tags: List<Tag>?) : TimeState()
