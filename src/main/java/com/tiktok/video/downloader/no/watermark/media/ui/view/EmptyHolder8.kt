/*
 * Room type converters that store a Topic list as a JSON string with Gson and read it back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TopicListType

/**
 * HotVideoEntity's converter: hottopic.topics, the topic list as JSON text.
 */
class EmptyHolder8 {
    @TypeConverter
    fun toTopicList(data: String?): List<Topic>? {
        // TopicListType supplies the generic List<Topic> type, so Gson keeps the element type.
        return Gson().fromJson(data, TopicListType().type)
    }

    @TypeConverter
    fun toJson(list: List<Topic>?): String? {
        return Gson().toJson(list)
    }
}
