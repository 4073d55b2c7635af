/*
 * Room entity for the hottopic table, keeping a date, a topic id and a topic list per row, with
 * the list stored through EmptyHolder8 converters.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic
import java.io.Serializable

@Entity(tableName = "hottopic")
@TypeConverters(EmptyHolder8::class)
class HotVideoEntity : Serializable, Cloneable {
    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var date: String = ""
    var topicId: String = ""
    var topics: List<Topic>? = null
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HotVideoEntity {
        return super.clone() as HotVideoEntity
    }
}
