/*
 * Parcels an image post as an optional Cover, an optional list of Images and a title, in that
 * order. Each nullable part is preceded by a 0 or 1 flag, and the list also carries a count, so
 * createFromParcel can rebuild the nested records without any other framing.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props

import android.os.Parcel
import android.os.Parcelable

data class ImagePost(
    val cover: Cover?,
    val images: List<Image>?,
    val title: String
): Parcelable {
    class ImagePostCreator: Parcelable.Creator<ImagePost> {
        override fun createFromParcel(parcel: Parcel): ImagePost {
            val cover = if(parcel.readInt()==0)null else Cover.CREATOR.createFromParcel(parcel)
            val images = if (parcel.readInt()==0){
                null
            }else{
                // The count comes from the writer's images.size; for example, two images give 1,
                // then 2, then two Image records back to back.
                val count = parcel.readInt()
                val list = ArrayList<Image>(count)
                for(i in 0 until count){
                    val item = Image.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
                list
            }
            // The title is read last, and a null read here throws because title is non-nullable.
            val title = parcel.readString()!!
            return ImagePost(cover,images,title)
        }

        override fun newArray(size: Int): Array<ImagePost?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cover == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            cover.writeToParcel(out,flags)
        }
        if (images == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(images.size)
            // Images have no per-item null flag, so each entry is written in full and the reader
            // consumes exactly count records.
            images.forEach {
                it.writeToParcel(out,flags)
            }
        }
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePost> = ImagePostCreator()
    }

}
