/*
 * Holds one trend video's metadata, counts and media URLs, with and without watermark, as nullable
 * strings; User lists these in its videos field.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from these constructor properties.
 */
@Parcelize
data class Video(
    val authorId: String?,
    val authorUniqueId: String?,
    val avatar: String?,
    val awemeId: String?,
    val commentCount: String?,
    val createTime: String?,
    val desc: String?,
    val diggCount: String?,
    val musicCover: String?,
    val musicTitle: String?,
    val musicUrl: String?,
    val nickName: String?,
    val noWaterMarkUrl: String?,
    val playCount: String?,
    val shareCount: String?,
    val videoCover: String?,
    val videoDuration: String?,
    val waterMarkUrl: String?
) : BaseTrendsEntity()
