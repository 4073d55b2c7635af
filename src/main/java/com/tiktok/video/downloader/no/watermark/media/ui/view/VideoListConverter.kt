/*
 * Lets Room store a List<Video> column as a Gson JSON string and read it back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import java.lang.reflect.Type

class VideoListConverter {
    /**
     * The subclass captures the generic List<Video> type, which a plain class literal would lose
     * to erasure.
     */
    class VideoListType : TypeToken<List<Video>>()

    @TypeConverter
    fun toVideoList(data: String?): List<Video>? {
        val type: Type = VideoListType().type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun toJson(list: List<Video>?): String? {
        return Gson().toJson(list)
    }
}
