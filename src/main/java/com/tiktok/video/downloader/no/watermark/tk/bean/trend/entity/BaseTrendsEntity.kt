/*
 * Base class for trend entities: it reports item type 1 and parcels itself as a single int marker,
 * which the creator reads and discards before returning a fresh instance with no fields.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import android.os.Parcel
import android.os.Parcelable

import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem

/**
 * Every subclass shown inherits item type 1 and parcels its own fields.
 */
open class BaseTrendsEntity : Parcelable, TrendItem {
    override fun describeContents(): Int {
        return 0
    }

    override val itemType: Int
        get() = 1

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseTrendsEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BaseTrendsEntity> {
        override fun createFromParcel(parcel: Parcel): BaseTrendsEntity {
            // Reads the marker that writeToParcel wrote, so the parcel position stays in step; its
            // value is never checked.
            parcel.readInt()
            return BaseTrendsEntity()
        }

        override fun newArray(size: Int): Array<BaseTrendsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
