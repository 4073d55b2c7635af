/*
 * Room access to the cached trend songs. Hot and rising entries are saved with REPLACE, so an
 * entry with an existing primary key overwrites the old row. Each lookup returns at most one row
 * matching all four keys, or null. The query-named defaults forward unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotMusic(hotMusicEntity: HotMusicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRisingMusic(risingMusic: RisingMusic)

    /**
     * All four fields must match. The same musicId under another date, order label or country is a
     * separate cache entry and gives null here.
     */
    @Query("SELECT * FROM hotmusic WHERE date LIKE :date AND musicId LIKE :musicId AND orderLabel LIKE :orderLabel  AND countryCode LIKE :countryCode LIMIT 1")
    fun findHotMusic(date: String, musicId: String, orderLabel: String, countryCode: String): HotMusicEntity?

    @Query("SELECT * FROM risingmusic WHERE date LIKE :date AND musicId LIKE :musicId AND timeLabel LIKE :timeLabel AND countryCode LIKE :countryCode LIMIT 1")
    fun findRisingMusic(date: String, musicId: String, timeLabel: String, countryCode: String): RisingMusic?

    // The song fetchers call the two lookups by these names.
    fun queryHotMusic(date: String, musicId: String, orderLabel: String, countryCode: String) =
        findHotMusic(date, musicId, orderLabel, countryCode)

    fun queryRisingMusic(date: String, musicId: String, timeLabel: String, countryCode: String) =
        findRisingMusic(date, musicId, timeLabel, countryCode)
}
