/*
 * Room stores a UserProfileEntity column as Gson JSON text through these two converters and reads
 * it back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity

/**
 * user.userProfile: the scraped profile as JSON text.
 */
class UserProfileConverter {
    @TypeConverter
    fun toUserProfile(data: String?): UserProfileEntity? {
        return Gson().fromJson(data, UserProfileEntity::class.java)
    }

    @TypeConverter
    fun toJson(profile: UserProfileEntity?): String? {
        // A null profile is stored as the text "null", which toUserProfile reads back as null.
        return Gson().toJson(profile)
    }
}
