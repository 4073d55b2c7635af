/*
 * Holds one trend user's profile values and videos as a Parcelable BaseTrendsEntity; counts stay
 * strings, and every field may be null.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val avatarLarger: String?,
    val belongingCountry: String?,
    val diggCount: String?,
    val followerCount: String?,
    val heartCount: String?,
    val nickname: String?,
    val playCount: String?,
    val uniqueId: String?,
    val userId: String?,
    val videoCount: String?,
    val videos: List<Video>?
) : BaseTrendsEntity()
