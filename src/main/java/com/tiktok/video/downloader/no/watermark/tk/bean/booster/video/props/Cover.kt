/*
 * Parcels an image's dimensions plus an optional ImageURL, writing a 0 or 1 presence flag before
 * the nested value so the reader knows whether one follows.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props

import android.os.Parcel
import android.os.Parcelable

data class Cover(
    val imageHeight: Int,
    val imageURL: ImageURL?,
    val imageWidth: Int
): Parcelable {
    class CoverCreator: Parcelable.Creator<Cover> {

        override fun createFromParcel(parcel: Parcel) = Cover(
            parcel.readInt(),
            if (parcel.readInt()==0) null else ImageURL.CREATOR.createFromParcel(parcel) ,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Cover?> {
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
            imageURL.writeToParcel(out,flags)
        }
        out.writeInt(imageWidth)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cover> = CoverCreator()
    }
}
