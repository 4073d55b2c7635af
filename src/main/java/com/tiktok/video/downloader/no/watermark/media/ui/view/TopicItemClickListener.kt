/*
 * Handles taps in the trending-topics list. When the tapped entry is a TopicItem, it copies the
 * adapter's whole data list into the shared VideoSelection holder, records the tapped position and
 * starts TrendsTopicPlayerActivity. Taps on entries of any other type do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTopicAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class TopicItemClickListener(
    val activity: TrendsTopicActivity,
    val topicAdapter: RVTopicAdapter
) : OnItemClickListener {
    /**
     * The adapter argument is ignored; both the type check and the copied data come from
     * topicAdapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (topicAdapter.data[position] is TopicItem) {
            @Suppress("UNCHECKED_CAST")
            val videos = topicAdapter.data as MutableList<TopicItem>
            // The player activity reads from the shared VideoSelection, which is refilled before
            // the launch. position indexes this copy in adapter order.
            VideoSelection.items.clear()
            VideoSelection.items.addAll(videos)
            VideoSelection.selectedPosition = position
            activity.startActivity(Intent(activity, TrendsTopicPlayerActivity::class.java))
        }
    }
}
