/*
 * Carries four long counters for one item (comment, digg, play and share) behind plain getters and
 * setters, and implements Parcelable so a Stats can be written into a Parcel and rebuilt from one.
 * writeToParcel and StatsCreator.createFromParcel work as a pair: the reader must take out what
 * the writer put in, in the same order.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Stats implements Parcelable {

    /**
     * Counters are long, so totals past Integer.MAX_VALUE still fit; each one starts at zero until
     * its setter runs.
     */
    private long commentCount;
    private long diggCount;
    private long playCount;
    private long shareCount;

    public final long getCommentCount() {
        return this.commentCount;
    }

    public final long getDiggCount() {
        return this.diggCount;
    }

    public final long getPlayCount() {
        return this.playCount;
    }

    public final long getShareCount() {
        return this.shareCount;
    }

    public final void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public final void setDiggCount(long diggCount) {
        this.diggCount = diggCount;
    }

    public final void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public final void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    /**
     * Android reads the public static field named CREATOR when unparceling, so renaming or
     * removing it breaks reading a Stats back from a Parcel.
     */
    public static final Creator<Stats> CREATOR = new StatsCreator();


    public static final class StatsCreator implements Creator<Stats> {
        @Override
        public final Stats createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the single int that writeToParcel wrote, keeping the parcel position
            // aligned for any data after it.
            parcel.readInt();
            return new Stats();
        }

        @Override
        public final Stats[] newArray(int size) {
            return new Stats[size];
        }
    }
}
