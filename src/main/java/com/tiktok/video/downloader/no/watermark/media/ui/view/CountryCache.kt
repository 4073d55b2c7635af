package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable

/**
 * A row of table countries: the country list fetched on one day (date as yyyy/MM/dd).
 */
@Entity(tableName = "countries")
@TypeConverters(CountryListConverter::class)
class CountryCache : Serializable {
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var date: String = ""
    var countrys: List<CountryData>? = null
}

/** SaverDatabase lists the countries entity under this name too. */
typealias CountryEntity = CountryCache
