/*
 * Wraps a nullable list of URL strings and parcels it as a single string list.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props

import android.os.Parcel
import android.os.Parcelable

data class ImageURL(
    val urlList: List<String>?
) : Parcelable {
    class ImageURLCreator : Parcelable.Creator<ImageURL> {
        override fun createFromParcel(parcel: Parcel) = ImageURL(parcel.createStringArrayList())
        override fun newArray(size: Int): Array<ImageURL?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written with length -1, which createStringArrayList turns back into null,
        // so no separate presence flag is needed.
        out.writeStringList(urlList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageURL> = ImageURLCreator()
    }
}
