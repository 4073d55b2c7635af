package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video

/**
 * The data of the video lists (/03TikD/video/hotList and risingList).
 */
data class VideoData(val videos: List<Video>?) : TimeState()
