/*
 * Returns the hot hashtags for one tag id and order label, with today's database row acting as a
 * one-day cache. A row for today with tags is returned directly. Otherwise one API request is
 * made: any exception is printed and read as no result, and a non-null tag list is written back
 * under today's date, orderLabel and tagId before being returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotTagEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the hot hashtags of tagId and orderLabel
 * (table hottag; hashtags have no country).
 */
suspend fun fetchRankTags(tagId: String, orderLabel: String): List<Tag>? {
        // The date string is today in yyyy/MM/dd with the default locale and time zone, so the
        // cache resets when the calendar day changes.
        val hotTag = SaverDatabase.getInstance(MyApp.application).hotTopicDao().findHotTag(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            orderLabel, tagId,
        )
        var listData: List<Tag>? = null
        // An empty cached list counts as a miss.
        if (null != hotTag && !hotTag.tags.isNullOrEmpty()) {
            listData = hotTag.tags
        } else {
            try {
                // Note the argument order: orderLabel comes first here, while the row stores tagId
                // separately. The two "20" values are passed unchanged.
                ApiRepository.hotTagList(orderLabel, tagId, "20", "20")?.data?.tags
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // An empty but non-null list is also saved and returned. Because the emptiness
                // check treats it as a miss later, it is refetched on the next call.
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotTopicDao().insertHotTag(HotTagEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    tags = listData
                    this.orderLabel = orderLabel
                    this.tagId = tagId
                })
            }
        }
        // The result is null when the cache misses and the request fails or returns no tags.
        return listData
}
