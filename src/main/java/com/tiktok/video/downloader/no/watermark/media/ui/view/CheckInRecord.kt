/*
 * Room entity stored as one row of the check_in table.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "check_in")
class CheckInRecord  {
    /**
     * Zero means unset, so Room assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var checkInTimeMillis: Long = 0L
    var checkedIn: Boolean = false
    var coinsNum: Int = 0
    var dayOrder: Int = 1
    var version: Int = 0
}
