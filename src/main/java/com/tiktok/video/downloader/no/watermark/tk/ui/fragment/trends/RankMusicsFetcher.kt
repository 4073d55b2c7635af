/*
 * Gives the ranked music list for one music id, order label and country. A database row saved
 * today is used when it holds musics; otherwise ApiRepository is asked, and its answer is saved
 * under today's date.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotMusicEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

suspend fun fetchRankMusics(musicId: String, orderLabel: String, countryCode: String): List<Music>? {
        // The lookup key includes today's date, so a row from an earlier day never matches and the
        // list is fetched again each day.
        var hotMusicEntity = SaverDatabase.getInstance(MyApp.application).hotTagDao().queryHotMusic(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            musicId, orderLabel, countryCode,
        )
        var listData: List<Music>? = null
        // A row with null or empty musics counts as a miss.
        if (null != hotMusicEntity && !hotMusicEntity.musics.isNullOrEmpty()) {
            listData = hotMusicEntity.musics
        } else {
            try {
                ApiRepository.hotMusicList(orderLabel, countryCode, musicId, "20", "20")?.data?.musics
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotTagDao().insertHotMusic(HotMusicEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    // toMutableList stores a new list built from the fetched musics, not the
                    // fetched list itself.
                    musics = listData?.toMutableList()
                    this.musicId = musicId
                    this.orderLabel = orderLabel
                    this.countryCode = countryCode
                })
            }
        }
        return listData
}
