package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How many reward ads were watched on one day (date as yyyy/MM/dd).
 */
@Entity(tableName = "watch_ad_count")
data class BoosterLabelEntity(
    @PrimaryKey val date: String
) {
    @ColumnInfo
    var count: Int = 0
}
