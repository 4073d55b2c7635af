/*
 * Loads the rising music list for a music id, time label and country. It reuses a RisingMusic row
 * saved today when that row holds musics, and otherwise requests ApiRepository and saves the
 * answer as today's row.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingMusic
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

suspend fun fetchTrendMusics(musicId: String, timeLabel: String, countryCode: String): List<Music>? {
        var risingMusic = SaverDatabase.getInstance(MyApp.application).hotTagDao().queryRisingMusic(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            musicId, timeLabel, countryCode,
        )
        // Stays null when the cached row is unusable and the request fails or returns no musics.
        var listData: List<Music>? = null
        if (null != risingMusic && !risingMusic.musics.isNullOrEmpty()) {
            listData = risingMusic.musics
        } else {
            try {
                // Arguments go in the order country, music id, time label, which differs from the
                // rank request.
                ApiRepository.risingMusicList(countryCode, musicId, timeLabel, "20", "20")?.data?.musics
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // A non-null but empty list is still saved and returned, yet the next call treats
                // that row as a miss and requests again.
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotTagDao().insertRisingMusic(RisingMusic().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    musics = listData
                    this.musicId = musicId
                    this.timeLabel = timeLabel
                    this.countryCode = countryCode
                })
            }
        }
        return listData
}
