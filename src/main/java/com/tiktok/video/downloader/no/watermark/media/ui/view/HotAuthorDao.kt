/*
 * Room DAO for the hotauthor table: insert replaces a row that conflicts with an existing one, and
 * findAuthor returns one row matching date, userId, orderLabel and countryCode, or null when none
 * matches.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HotAuthorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hotAuthorEntity: HotAuthorEntity?)

    @Query("SELECT * FROM hotauthor WHERE date LIKE :date AND userId LIKE :userId  AND orderLabel LIKE :orderLabel AND countryCode LIKE :countryCode LIMIT 1")
    fun findAuthor(
        date: String?,
        userId: String?,
        orderLabel: String?,
        countryCode: String?
    ): HotAuthorEntity?
}
