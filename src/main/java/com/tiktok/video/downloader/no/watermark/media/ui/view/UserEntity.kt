/*
 * Maps one row of the Room table "user" to an object keyed by a string id. Every other column is a
 * mutable property that defaults to an empty string, zero, false or null. Room reads and writes
 * the nested userProfile column through UserProfileConverter. Identity rests on id alone, so two
 * rows with the same id count as equal whatever their other fields hold.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity

/**
 * Only id sits in the primary constructor, so the generated copy() carries id alone and resets
 * every body property to its default.
 */
@Entity(tableName = "user")
@TypeConverters(UserProfileConverter::class)
data class UserEntity(
        @PrimaryKey val id: String
) {

    @ColumnInfo
    var avatarLarger: String = ""

    @ColumnInfo
    var avatarMedium: String = ""

    @ColumnInfo
    var avatarThumb: String = ""

    @ColumnInfo
    var commentSetting: Long = 0

    @ColumnInfo
    var createTime: Long = 0

    @ColumnInfo
    var nickname: String = ""

    @ColumnInfo
    var openFavorite: Boolean = false

    @ColumnInfo
    var privateAccount: Boolean = false

    @ColumnInfo
    var secUid: String = ""

    @ColumnInfo
    var secret: Boolean = false

    @ColumnInfo
    var shortId: String = ""

    @ColumnInfo
    var signature: String = ""

    @ColumnInfo
    var stitchSetting: Long = 0

    @ColumnInfo
    var uniqueId: String = ""

    @ColumnInfo
    var verified: Boolean = false

    @ColumnInfo
    var salt: String = ""

    @ColumnInfo
    var coins: Long = 0
    @ColumnInfo
    var api_verifyFp: String = ""
    @ColumnInfo
    var api_signature: String = ""
    @ColumnInfo
    var cookie: String = ""
    @ColumnInfo
    var userId: String = ""
    @ColumnInfo
    var hasSyncCoins: Boolean = false
    @ColumnInfo
    var modifyTime : Long = 0

    /**
     * Nullable, and Room stores and restores it only through the converter declared on the class.
     */
    @ColumnInfo
    var userProfile: UserProfileEntity? = null
    /**
     * Lists every column except cookie.
     */
    override fun toString(): String {
        return "UserEntity(" +
                "id='$id', " +
                "avatarLarger='$avatarLarger', " +
                "avatarMedium='$avatarMedium', " +
                "avatarThumb='$avatarThumb', " +
                "commentSetting=$commentSetting, " +
                "createTime=$createTime, " +
                "nickname='$nickname', " +
                "openFavorite=$openFavorite, " +
                "privateAccount=$privateAccount, " +
                "secUid='$secUid', " +
                "secret=$secret, " +
                "shortId='$shortId', " +
                "signature='$signature', " +
                "stitchSetting=$stitchSetting, " +
                "uniqueId='$uniqueId', " +
                "verified=$verified, " +
                "salt='$salt', " +
                "coins=${coins}, "+
                "api_verifyFp='$api_verifyFp', "+
                "api_signature='$api_signature', "+
                "userId='$userId', "+
                "hasSyncCoins=$hasSyncCoins, "+
                "modifyTime=$modifyTime, "+
                "userProfile=$userProfile" +
                ")"
    }

    /**
     * Compares only id, matching hashCode, so a set or map of these entities keeps one entry per
     * id even when other columns differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEntity) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
