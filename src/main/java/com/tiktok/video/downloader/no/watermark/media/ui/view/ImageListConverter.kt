package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * ttmedia.imagesUrlList: the image URLs of an image post as JSON text.
 */
class ImageListConverter {
    class StringListType : TypeToken<List<String>>()

    @TypeConverter
    fun fromJson(data: String?): List<String>? {
        return Gson().fromJson(data, StringListType().type)
    }

    @TypeConverter
    fun toJson(list: List<String>?): String? {
        return Gson().toJson(list)
    }
}
