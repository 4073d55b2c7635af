package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem

/**
 * The label videos handed to TrendsTopicPlayerActivity: filled by TopicItemClickListener before it
 * starts the player, read by the player (items, the tapped one at selectedPosition).
 */
object VideoSelection {
    val items = ArrayList<TopicItem>()
    var isVideo = true
    var selectedPosition = 0
}
