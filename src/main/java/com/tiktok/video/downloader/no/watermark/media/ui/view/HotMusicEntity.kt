/*
 * Room entity for the hotmusic table; Converter stores the musics list, and the string fields hold
 * query settings that default to play order, all countries and 20 items each.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import java.io.Serializable

@Entity(tableName = "hotmusic")
@TypeConverters(Converter::class)
class HotMusicEntity: Serializable, Cloneable {
    @PrimaryKey(autoGenerate = true)
    var entityId: Long = 0
    var musics: MutableList<Music>? = null
    var date: String = ""
    var musicId: String = ""
    var orderLabel: String = "PLAY" //按播放排序
    var countryCode: String = "ALL"  //所有国家
    var videoCount: String = "20" //每首歌视频数量
    var musicCount: String = "20" // 查询歌曲数量

    /**
     * super.clone makes a shallow copy, so the clone shares the same musics list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HotMusicEntity {
        return super.clone() as HotMusicEntity
    }
}
