/*
 * Room row of table topicvideo holding a topic's videos, which the listed converter class stores;
 * rows can be serialized and cloned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicVideoConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import java.io.Serializable

@Entity(tableName = "topicvideo")
@TypeConverters(value = [TopicVideoConverters::class])
class TopicVideoEntity : Serializable, Cloneable {
    /**
     * Zero lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0L

    var topicId: String = ""
    var tag: String = ""
    var date: String = ""
    var videos: List<Video>? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): TopicVideoEntity {
        // Shallow copy: the clone shares the same videos list.
        return super.clone() as TopicVideoEntity
    }
}
