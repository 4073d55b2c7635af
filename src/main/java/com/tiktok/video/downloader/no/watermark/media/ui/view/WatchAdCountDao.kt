/*
 * Room DAO that reads and writes per-date BoosterLabelEntity rows in the watch_ad_count table.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WatchAdCountDao {
    /**
     * Returns null when no row matches; any % or _ in date acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM watch_ad_count WHERE date LIKE :date LIMIT 1")
    fun findByDate(date: String): BoosterLabelEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCount(user: BoosterLabelEntity)

    @Update
    fun updateCount(user: BoosterLabelEntity)
}
