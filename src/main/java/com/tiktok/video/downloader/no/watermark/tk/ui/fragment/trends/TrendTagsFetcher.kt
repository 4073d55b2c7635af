/*
 * Returns the rising hashtags for a tag id and time label, cached per calendar day in the
 * database. A row for today with tags is returned directly. Otherwise the API is called once: an
 * exception is printed and treated as no result, and a non-null list is stored with today's date,
 * timeLabel and tagId, then returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingMusicEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the rising hashtags of tagId and timeLabel
 * (table risingtag, whose row class is RisingMusicEntity).
 */
suspend fun fetchTrendTags(tagId: String, timeLabel: String): List<Tag>? {
        // The date key is today in yyyy/MM/dd with the default locale and time zone, so a new day
        // always starts with a miss.
        val risingTag = SaverDatabase.getInstance(MyApp.application).hotTopicDao().findRisingTag(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            tagId, timeLabel,
        )
        var listData: List<Tag>? = null
        // An empty cached list counts as a miss.
        if (null != risingTag && !risingTag.tags.isNullOrEmpty()) {
            listData = risingTag.tags
        } else {
            try {
                // Both "20" strings pass through unchanged. A null response, data or tags gives
                // null.
                ApiRepository.risingTagList(tagId, timeLabel, "20", "20")?.data?.tags
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // An empty list is also stored and returned here, and because it counts as a miss
                // it is fetched again next time.
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotTopicDao().insertRisingTag(RisingMusicEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    tags = listData
                    this.timeLabel = timeLabel
                    this.tagId = tagId
                })
            }
        }
        // This is null only when the cache misses and the request yields no tags.
        return listData
}
