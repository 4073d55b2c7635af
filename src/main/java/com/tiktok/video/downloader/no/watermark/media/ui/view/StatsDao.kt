package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatsDao {

	/**
	 * LIKE makes any % or _ in id match as a wildcard.
	 */
	@Query("SELECT * FROM stats WHERE id LIKE :id LIMIT 1")
	fun findById(id: String): StatsEntity

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(user: StatsEntity)

	fun insertStats(stats: StatsEntity) = insert(stats)
}
