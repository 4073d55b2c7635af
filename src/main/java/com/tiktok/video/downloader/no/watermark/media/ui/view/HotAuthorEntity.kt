/*
 * Defines a Room row in table hotauthor that holds a user list plus filter settings with default
 * values. Copies are made through a shallow clone.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import java.io.Serializable

@Entity(tableName = "hotauthor")
@TypeConverters(
    HotAuthorConverters::class,
)
class HotAuthorEntity: Serializable, Cloneable {
    /**
     * A value of 0 lets Room assign the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var entityId : Long = 0
    var users: List<User>? = null
    var date =""
    var orderLabel ="PLAY"
    var userId= ""
    var countryCode = "ALL"
    var userCount= "20"
    var videoCount= "20"

    /**
     * Object.clone copies fields one by one, so a clone shares the same users list instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): HotAuthorEntity {
        return super.clone() as HotAuthorEntity
    }
}
