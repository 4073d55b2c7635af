/*
 * Room entity caching one page of rising videos, with the list stored as a single column through
 * VideoListConverter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import java.io.Serializable

/**
 * One cached page of trending (rising) videos, keyed by date and timeLabel.
 */
@Entity(tableName = "risingvideo")
@TypeConverters(VideoListConverter::class)
class RisingVideoEntity : Serializable, Cloneable {
    /**
     * Left at 0, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var videos: List<Video>? = null
    var date: String = ""
    var timeLabel: String = "H24"
    var videoCount: String = "20"

    /**
     * The copy is shallow: the clone and the original share one videos list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RisingVideoEntity {
        return super.clone() as RisingVideoEntity
    }
}
