package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

/**
 * All fields are nullable. Parcelling is inherited, so none of these fields survive a Parcel round
 * trip.
 */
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
