/*
 * Room row for table hottag, holding a list of Tag values plus string metadata with preset
 * defaults; HotTagConverters supplies column conversions, and clone returns a shallow copy.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import java.io.Serializable

@Entity(tableName = "hottag")
@TypeConverters(HotTagConverters::class)
class HotTagEntity : Serializable, Cloneable {
    /**
     * Left at zero before insert so that Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var tags: List<Tag>? = null
    var date: String = ""
    var orderLabel: String = "PLAY"

    var tagId: String = ""
    var tagCount: String = "20"

    var videoCount: String = "20"

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HotTagEntity {
        return super.clone() as HotTagEntity
    }
}
