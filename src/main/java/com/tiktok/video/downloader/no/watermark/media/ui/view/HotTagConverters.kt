/*
 * Room converters that store a Tag list as JSON text through Gson and read it back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag

/**
 * hottag.tags and risingtag.tags: the tag list as JSON text.
 */
class HotTagConverters {
    /**
     * The TypeToken subclass keeps List<Tag> as the element type for Gson at run time.
     */
    class TagListType : TypeToken<List<Tag>>()

    @TypeConverter
    fun toTagList(data: String?): List<Tag>? {
        /**
         * Gson gives null for null text, so a null column reads as null.
         */
        return Gson().fromJson(data, TagListType().type)
    }

    @TypeConverter
    fun toJson(list: List<Tag>?): String? {
        return Gson().toJson(list)
    }
}
