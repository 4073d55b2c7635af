/*
 * Parcelable value of six author counters whose equality, hash and parcel form all cover all six
 * fields.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcel
import android.os.Parcelable

data class AuthorStats(
    val followerCount: Long,

    val followingCount: Long,

    val heart: Long,

    val heartCount: Long,

    val videoCount: Long,

    val diggCount: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AuthorStats) {
            return false
        }
        return followerCount == obj.followerCount && followingCount == obj.followingCount && heart == obj.heart && heartCount == obj.heartCount && videoCount == obj.videoCount && diggCount == obj.diggCount
    }

    override fun hashCode(): Int {
        // Each step adds the next field's Long.hashCode to the running value and multiplies by 31;
        // the last field is added without multiplying. With only followerCount = 1, the steps give
        // 31, 961, 29791, 923521 and 28629151, and that last value is returned.
        var result = java.lang.Long.hashCode(followerCount) * 31
        result = (java.lang.Long.hashCode(followingCount) + result) * 31
        result = (java.lang.Long.hashCode(heart) + result) * 31
        result = (java.lang.Long.hashCode(heartCount) + result) * 31
        result = (java.lang.Long.hashCode(videoCount) + result) * 31
        return java.lang.Long.hashCode(diggCount) + result
    }

    override fun toString(): String {
        return "AuthorStats(followerCount=$followerCount, followingCount=$followingCount, heart=$heart, heartCount=$heartCount, videoCount=$videoCount, diggCount=$diggCount)"
    }

    /**
     * Write order must match createFromParcel, which passes the longs to the constructor by
     * position; swapping two writes would swap those counters after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(followerCount)
        parcel.writeLong(followingCount)
        parcel.writeLong(heart)
        parcel.writeLong(heartCount)
        parcel.writeLong(videoCount)
        parcel.writeLong(diggCount)
    }

    companion object CREATOR : Parcelable.Creator<AuthorStats> {
        override fun createFromParcel(parcel: Parcel): AuthorStats {
            // Reads the six longs in the order they were written: followerCount, followingCount,
            // heart, heartCount, videoCount, diggCount.
            return AuthorStats(parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong())
        }

        override fun newArray(i: Int): Array<AuthorStats?> {
            return arrayOfNulls(i)
        }
    }
}
