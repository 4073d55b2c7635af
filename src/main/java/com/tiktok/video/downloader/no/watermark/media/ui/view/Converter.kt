/*
 * Turns a music list into JSON and back, with a new Gson each call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music

/**
 * hotmusic.musics and risingmusic.musics: the music list as JSON text.
 */
class Converter {
    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds Music objects rather
     * than plain maps.
     */
    class MusicListType : TypeToken<MutableList<Music>>()

    @TypeConverter
    fun toMusicList(data: String?): MutableList<Music>? {
        /**
         * Null text gives a null list.
         */
        return Gson().fromJson(data, MusicListType().type)
    }

    @TypeConverter
    fun toJson(list: List<Music>?): String? {
        return Gson().toJson(list)
    }
}
