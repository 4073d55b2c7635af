package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem

/**
 * videoList is nullable, so callers must handle its absence.
 */
data class TopicsJson(
    val videoList: VideoList?
)

/** The label-video page's list: only items is read. */
data class VideoList(val items: List<TopicItem>?)

/** LabelDataCoroutine's name for the label-video page. */
typealias TrendLabelInfo = TopicsJson
