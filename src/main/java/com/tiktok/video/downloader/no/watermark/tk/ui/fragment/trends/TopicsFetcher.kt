/*
 * Returns the hot topics for one topic id, reading a database row dated today before making any
 * request. Cached topics are returned when present and non-empty. Otherwise a single API call is
 * made: exceptions are printed and become null, and a non-null topic list is inserted with today's
 * date and topicId, then returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotVideoEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the hot topics of topicId (table hottopic,
 * whose row class is HotVideoEntity).
 */
suspend fun fetchTopics(topicId: String): List<Topic>? {
        // The date key is today in yyyy/MM/dd under the default locale and time zone, so the
        // topics for one topicId are fetched at most once a day, as long as the saved list is
        // non-empty.
        val hotTopic = SaverDatabase.getInstance(MyApp.application).hotVideoDao().getTopic(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            topicId,
        )
        var listData: List<Topic>? = null
        // An empty cached list counts as a miss.
        if (null != hotTopic && !hotTopic.topics.isNullOrEmpty()) {
            listData = hotTopic.topics
        } else {
            try {
                // Only topicId is sent, and a null response, data or topics ends in null.
                ApiRepository.hotTopicList(topicId)?.data?.topics
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // Any non-null list is saved, even an empty one, which the next lookup will skip
                // and refetch.
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotVideoDao().insertTopic(HotVideoEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    topics = listData
                    this.topicId = topicId
                })
            }
        }
        // This is null when the cache misses and the request fails or returns no topics.
        return listData
}
