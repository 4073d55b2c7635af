package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import java.io.Serializable

/**
 * A row of table hotvideo (VideoDaoImpl uses this name for it): one cached page of ranked videos,
 * keyed by date, orderLabel and countryCode.
 */
@Entity(tableName = "hotvideo")
@TypeConverters(VideoListConverter::class)
class HotMusicEntity2 : Serializable, Cloneable {
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var videos: List<Video>? = null
    var date: String = ""
    var orderLabel: String = "PLAY"
    var countryCode: String = "ALL"
    var videoCount: String = "20"

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HotMusicEntity2 {
        return super.clone() as HotMusicEntity2
    }
}
