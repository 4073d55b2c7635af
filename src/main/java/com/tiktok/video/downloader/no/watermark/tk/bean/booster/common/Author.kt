/*
 * Parcelable author record whose identity is its id alone. Only id goes into equals, hashCode and
 * the Parcel. The other profile fields are mutable with defaults. An Author rebuilt from a Parcel
 * therefore carries defaults for them, and two Authors with the same id compare equal however
 * their other fields differ, including as set members or map keys.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val id: String,
) : Parcelable {
    var avatarLarger: String? = ""

    var avatarMedium: String? = ""

    var avatarThumb: String? = ""

    var commentSetting = 0

    var createTime: Long = 0

    var nickname: String = ""

    var openFavorite = false

    var privateAccount = false

    var relation = 0

    var secUid: String = ""

    var secret = false

    var shortId: String = ""

    var signature: String = ""

    var uniqueId: String = ""

    var verified = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class equality; that one would also cover only id, the sole
     * constructor property.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        return if (obj !is Author) {
            false
        } else id == obj.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Lists every field, unlike equals and hashCode, so two equal Authors can print differently.
     */
    override fun toString(): String {
        val builder: StringBuilder =
            StringBuilder("Author(avatarLarger=").append(avatarLarger)
                .append(", avatarMedium=").append(avatarMedium)
                .append(", avatarThumb=").append(avatarThumb).append(", commentSetting=")
                .append(commentSetting).append(", createTime=").append(createTime)
                .append(", id='").append(id).append('\'').append(", nickname='").append(nickname)
                .append('\'').append(", openFavorite=").append(openFavorite)
                .append(", privateAccount=").append(privateAccount).append(", relation=")
                .append(relation).append(", secUid='").append(secUid).append('\'')
                .append(", secret=").append(secret).append(", shortId='").append(shortId).append('\'')
                .append(", signature='").append(signature).append('\'').append(", uniqueId='")
                .append(uniqueId).append('\'').append(", verified=")
        return builder.append(verified).append(')').toString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            // !! throws when the Parcel holds a null string at this position.
            return Author(id = parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<Author?> {
            return arrayOfNulls(i)
        }
    }
}
