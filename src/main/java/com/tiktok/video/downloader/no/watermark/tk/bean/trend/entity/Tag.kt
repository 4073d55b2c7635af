package com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity

import kotlinx.parcelize.Parcelize

/**
 * Counts are nullable strings. The item type comes from the base class.
 */
@Parcelize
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
