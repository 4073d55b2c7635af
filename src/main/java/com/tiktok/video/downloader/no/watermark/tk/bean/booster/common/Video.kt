/*
 * Carries one video's metadata across Android Parcels, writing its twelve properties in a fixed
 * order that VideoCreator reads back in that same order. Reordering or adding a property means
 * changing writeToParcel and createFromParcel together, or later fields are read from the wrong
 * bytes.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * 我的视频实体类
 */
data class Video(


    val cover: String,
    val downloadAddr: String,
    val duration: Long,
    val dynamicCover: String,
    val height: Int,
    val id: String,
    val originCover: String,
    val playAddr: String,
    val ratio: String,
    val reflowCover: String,
    val shareCover: List<String>,
    val width: Int
        ) : Parcelable {
    class VideoCreator: Creator<Video> {
        override fun createFromParcel(out: Parcel): Video {
            // The arguments follow the write order exactly, and each string read is asserted
            // non-null, so a parcel holding a null string throws here instead of building a Video.
            return Video(out.readString()!!, out.readString()!!,out.readLong(),out.readString()!!,
                out.readInt(),out.readString()!!,out.readString()!!,out.readString()!!,out.readString()!!,
                out.readString()!!, out.createStringArrayList()!!,out.readInt())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cover)
        out.writeString(downloadAddr)
        out.writeLong(duration)
        out.writeString(dynamicCover)
        out.writeInt(height)
        out.writeString(id)
        out.writeString(originCover)
        out.writeString(playAddr)
        out.writeString(ratio)
        out.writeString(reflowCover)
        out.writeStringList(shareCover)
        out.writeInt(width)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Creator<Video> = VideoCreator()
    }
}
