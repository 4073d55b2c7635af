package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable.
 */
@Parcelize
data class Topic(
    val altDescription: String?,
    val altTitle: String?,
    val description: String?,
    val id: String?,
    val priority: String?,
    val searchParams: String?,
    val tags:List<String>?,
    val thumbnailPicUrl: String?,
    val thumbnailVideoCoverUrl: String?,
    val thumbnailVideoPlayUrl: String?,
    val title: String?
) :BaseTrendsEntity(){

}
