/*
 * Returns the rising videos for one time label, trying today's database row before the network. If
 * today's row holds videos, they are returned. Otherwise one API request runs: any exception is
 * printed and read as no result, and a non-null video list is inserted with today's date and
 * timeLabel and returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingVideoEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the rising videos of timeLabel (table
 * risingvideo).
 */
suspend fun fetchTrendVideos(timeLabel: String): List<Video>? {
        // The key combines timeLabel with today's date in yyyy/MM/dd, using the default locale and
        // time zone.
        val risingVideo = SaverDatabase.getInstance(MyApp.application).topicVideoDao().getRisingVideo(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            timeLabel,
        )
        var listData: List<Video>? = null
        // An empty cached list counts as a miss.
        if (null != risingVideo && !risingVideo.videos.isNullOrEmpty()) {
            listData = risingVideo.videos
        } else {
            try {
                // "20" is passed unchanged. A null response, data or videos gives null.
                ApiRepository.risingVideoList(timeLabel, "20")?.data?.videos
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // Any non-null list, including an empty one, is saved and returned; an empty saved
                // list does not stop the next call from asking again.
                listData = it
                SaverDatabase.getInstance(MyApp.application).topicVideoDao().insertRisingVideo(RisingVideoEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    videos = listData
                    this.timeLabel = timeLabel
                })
            }
        }
        // The result is null when the cache missed and the request failed or returned no videos.
        return listData
}
