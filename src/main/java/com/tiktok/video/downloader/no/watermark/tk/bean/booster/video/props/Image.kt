/*
 * Uses the same layout as Cover: height, a presence flag, the optional ImageURL, then width, so
 * the two types produce identical bytes for identical values.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val imageHeight: Int,
    val imageURL: ImageURL?,
    val imageWidth: Int
) : Parcelable {
    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(
            parcel.readInt(),
            if(parcel.readInt()==0)null else ImageURL.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(imageHeight)
        if(imageURL == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The ImageURL writes its own bytes inline, directly after the flag, with no length
            // prefix.
            imageURL.writeToParcel(out,flags)
        }
        out.writeInt(imageWidth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }
}
