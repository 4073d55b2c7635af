/*
 * Music trend record with nullable string counts, play and title data and an optional video list,
 * parcelled by Parcelize-generated code, while item type 1 comes from BaseTrendsEntity.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import kotlinx.parcelize.Parcelize

@Parcelize
data class Music(
    val coverLarge: String?,

    val diggCount: String?,
    val duration: String?,
    val musicId: String?,
    val nickName: String?,

    val playCount: String?,
    val playUrl: String?,
    val title: String?,

    val videoCount: String?,
    val videoCountIncr: String?,
    val viewIncreCount: String?,

    val videos: List<Video>?
) : BaseTrendsEntity()
