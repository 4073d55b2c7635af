package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

/**
 * Counts are nullable strings. Parcelling and item type come from the base class.
 */
data class Tag(
    val diggCount: String?,
    val playCount: String?,
    val videoCount: String?,
    val viewIncreCount: String?,


    val    tagId  : String?,
    val    title : String?,
    val    videos:List<Video>?
) : BaseTrendsEntity(){




}
