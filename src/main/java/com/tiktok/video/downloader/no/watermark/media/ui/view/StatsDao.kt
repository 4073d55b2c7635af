package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatsDao {

	/**
	 * Matches id exactly, so % or _ in id are literal characters.
	 */
	@Query("SELECT * FROM stats WHERE id = :id LIMIT 1")
	fun findById(id: String): StatsEntity

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(user: StatsEntity)

	fun insertStats(stats: StatsEntity) = insert(stats)
}
