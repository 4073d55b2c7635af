/*
 * Room DAO for the hottopic cache. An insert that conflicts replaces the stored row.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The topic cache: table hottopic, whose rows are HotVideoEntity.
 */
@Dao
interface HotVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTopic(topic: HotVideoEntity)

    /**
     * LIKE with no % or _ in the arguments matches the whole value; a wildcard in either argument
     * widens the match.
     */
    @Query("SELECT * FROM hottopic WHERE date LIKE :date AND topicId LIKE :topicId LIMIT 1")
    fun getTopic(date: String, topicId: String): HotVideoEntity?
}
