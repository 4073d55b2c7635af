/*
 * Turns the stored country list between JSON text and CountryData objects, with a new Gson each
 * call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * countries.countrys: the country list as JSON text.
 */
class CountryListConverter {
    /**
     * The TypeToken subclass carries the List<CountryData> element type to Gson.
     */
    class CountryListType : TypeToken<List<CountryData>>()

    @TypeConverter
    fun toCountryList(data: String?): List<CountryData>? {
        return Gson().fromJson(data, CountryListType().type)
    }

    @TypeConverter
    fun toJson(list: List<CountryData>?): String? {
        return Gson().toJson(list)
    }
}
