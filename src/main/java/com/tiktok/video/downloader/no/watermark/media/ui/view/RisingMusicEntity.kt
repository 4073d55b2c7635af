package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import java.io.Serializable

/**
 * A row of table risingtag (TagDao and HotRisingTagDao use this name for it): one cached page of
 * trending hashtags, keyed by date, tagId and timeLabel.
 */
@Entity(tableName = "risingtag")
@TypeConverters(HotTagConverters::class)
class RisingMusicEntity : Serializable, Cloneable {
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var tags: List<Tag>? = null
    var date: String = ""
    var timeLabel: String = "W1"
    var tagId: String = ""
    var tagCount: String = "20"
    var videoCount: String = "20"

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RisingMusicEntity {
        return super.clone() as RisingMusicEntity
    }
}
