/*
 * Room entity for the stats table, one row per string id, holding profile counters that default to
 * 0.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stats")
data class StatsEntity(
    @PrimaryKey val id: String
) {
    /**
     * Counters are declared outside the constructor, so the data-class equals, hashCode and copy
     * use only id.
     */
    @ColumnInfo var heartCount: Long = 0
    @ColumnInfo var followerCount: Long = 0
    @ColumnInfo var followingCount: Long = 0
    @ColumnInfo var heart: Long = 0
    @ColumnInfo var videoCount: Long = 0
    @ColumnInfo var diggCount: Long = 0
}
