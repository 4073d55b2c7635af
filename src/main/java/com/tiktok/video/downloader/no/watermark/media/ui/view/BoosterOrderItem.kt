package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * A booster order the user placed (follow or like task), shown in the orders list (item type 0).
 * The task is the server's task object, stored as JSON.
 */
@Entity(tableName = "booster_order")
@TypeConverters(BoosterTaskConverter::class)
data class BoosterOrderItem(
    @PrimaryKey val taskId: Long
) : TrendItem {
    @ColumnInfo
    var userId: String = ""

    @ColumnInfo
    var coinCount: Long = 0

    @ColumnInfo
    var task: BoosterTask? = null

    // Hidden orders stay stored but leave the list.
    private var show: Boolean = true

    fun isShow(): Boolean = show

    fun setShow(show: Boolean) {
        this.show = show
    }

    override val itemType: Int
        get() = 0
}
