package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic

/**
 * The data of the topic list (/03TikD/topic/hotList).
 */
data class TopicListData(val topics: List<Topic>?) : TimeState()
