/*
 * Room DAO that writes and reads cached trend-video rows, looked up by date and label, with Room
 * generating the implementation.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The video caches: tables hotvideo (rows HotMusicEntity2) and risingvideo.
 */
@Dao
interface TopicVideoDao {
    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotVideo(hotMusic: HotMusicEntity2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRisingVideo(risingVideo: RisingVideoEntity)

    /**
     * LIKE with no wildcards matches the exact value, ignoring ASCII case in SQLite; LIMIT 1 gives
     * the first match or null.
     */
    @Query("SELECT * FROM hotvideo WHERE date LIKE :date AND orderLabel LIKE :orderLabel AND countryCode LIKE :countryCode LIMIT 1")
    fun getHotVideo(date: String, orderLabel: String, countryCode: String): HotMusicEntity2?

    @Query("SELECT * FROM risingvideo WHERE date LIKE :date AND timeLabel LIKE :timeLabel LIMIT 1")
    fun getRisingVideo(date: String, timeLabel: String): RisingVideoEntity?
}
