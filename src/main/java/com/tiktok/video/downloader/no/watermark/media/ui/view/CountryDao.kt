/*
 * Room access to the countries table: saving a day's country list and finding it by date.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(countryCache: CountryCache)

    /**
     * LIMIT 1 means that if several rows share a date, only one returns. With none, the result is
     * null.
     */
    @Query("SELECT * FROM countries WHERE date LIKE :date LIMIT 1")
    fun findByDate(date: String): CountryCache?
}
