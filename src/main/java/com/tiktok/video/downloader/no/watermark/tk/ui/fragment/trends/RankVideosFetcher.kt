/*
 * Returns hot videos for an order label and country, reading today's database row first and
 * falling back to one API request. A row dated today with videos is returned as is. On a miss, the
 * request's exceptions are printed and turned into null, and a non-null video list is saved with
 * today's date, orderLabel and countryCode, then returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotMusicEntity2
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the hot videos of orderLabel and
 * countryCode (table hotvideo).
 */
suspend fun fetchRankVideos(orderLabel: String, countryCode: String): List<Video>? {
        // The lookup key is today's date in yyyy/MM/dd form using the default locale and time
        // zone, plus orderLabel and countryCode, so each pair is cached separately per day.
        val hotVideo = SaverDatabase.getInstance(MyApp.application).topicVideoDao().getHotVideo(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            orderLabel, countryCode,
        )
        var listData: List<Video>? = null
        // An empty cached list counts as a miss.
        if (null != hotVideo && !hotVideo.videos.isNullOrEmpty()) {
            listData = hotVideo.videos
        } else {
            try {
                // "20" is passed as given. A null anywhere in response, data or videos ends as
                // null.
                ApiRepository.hotVideoList(orderLabel, countryCode, "20")?.data?.videos
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // Runs for any non-null list, even an empty one; such a row is stored but will not
                // satisfy the next lookup.
                listData = it
                SaverDatabase.getInstance(MyApp.application).topicVideoDao().insertHotVideo(HotMusicEntity2().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    videos = listData
                    this.orderLabel = orderLabel
                    this.countryCode = countryCode
                })
            }
        }
        // The result is null when nothing was cached and the request gave no videos or threw.
        return listData
}
