/*
 * Room DAO that saves hot-tag and rising-music rows, replacing any row with a conflicting key, and
 * fetches at most one row that matches every given field.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotTag(tag: HotTagEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRisingTag(tag: RisingMusicEntity)

    /**
     * With LIKE, any % or _ in an argument acts as a wildcard. Without them, SQLite matches the
     * whole value, ignoring ASCII case.
     */
    @Query("SELECT * FROM hottag WHERE date LIKE :date AND orderLabel LIKE :orderLabel AND tagId LIKE :tagId LIMIT 1")
    fun findHotTag(date: String, orderLabel: String, tagId: String): HotTagEntity?

    @Query("SELECT * FROM risingtag WHERE date LIKE :date AND tagId LIKE :tagId AND timeLabel LIKE :timeLabel LIMIT 1")
    fun findRisingTag(date: String, tagId: String, timeLabel: String): RisingMusicEntity?
}
