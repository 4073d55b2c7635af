/*
 * Holds track metadata and writes it to a Parcel by hand so it can be passed as a Parcelable, with
 * CREATOR rebuilding it field by field.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcel
import android.os.Parcelable

data class Music(
        val album: String,
        val authorName: String,
        val coverLarge: String,
        val coverMedium: String,
        val coverThumb: String,
        val duration: Long,
        val id: String,
        val original: Boolean,
        val playUrl: String,
        val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(album)
        parcel.writeString(authorName)
        parcel.writeString(coverLarge)
        parcel.writeString(coverMedium)
        parcel.writeString(coverThumb)
        parcel.writeLong(duration)
        parcel.writeString(id)
        // The Boolean is stored as an Int, 1 or 0, and read back with any nonzero value meaning
        // true.
        parcel.writeInt(if (original) 1 else 0)
        parcel.writeString(playUrl)
        parcel.writeString(title)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Music> {
        override fun createFromParcel(parcel: Parcel): Music {
            // Reads fields in exactly the order writeToParcel writes them; reordering either side
            // without the other shifts every later value. Each string is forced non-null with !!,
            // so a null string in the parcel throws NullPointerException.
            return Music(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Music?> {
            return arrayOfNulls(size)
        }
    }
}
