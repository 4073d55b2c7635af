/*
 * Room converters that store a video list as JSON text and read it back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video

/**
 * topicvideo.videos: the video list as JSON text.
 */
class TopicVideoConverters {
    @TypeConverter
    fun toVideoList(data: String?): List<Video>? {
        // A null column gives a null list.
        return Gson().fromJson(data, VideoListConverter.VideoListType().type)
    }

    @TypeConverter
    fun toJson(list: List<Video>?): String? {
        // A null list is written as the text null.
        return Gson().toJson(list)
    }
}
