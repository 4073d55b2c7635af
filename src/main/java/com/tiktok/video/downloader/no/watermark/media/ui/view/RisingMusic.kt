/*
 * Room entity caching one page of rising songs; the song list is kept as one column through
 * Converter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import java.io.Serializable

/**
 * One cached page of trending (rising) songs, keyed by date, musicId, timeLabel and countryCode.
 */
@Entity(tableName = "risingmusic")
@TypeConverters(Converter::class)
class RisingMusic : Serializable, Cloneable {
    /**
     * Left at 0, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var musics: List<Music>? = null
    var date: String = ""
    var musicId: String = ""
    var timeLabel: String = "H24"
    var countryCode: String = "ALL"
    var videoCount: String = "20"
    var musicCount: String = "20"

    /**
     * The copy is shallow: it shares the musics list with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RisingMusic {
        return super.clone() as RisingMusic
    }
}
