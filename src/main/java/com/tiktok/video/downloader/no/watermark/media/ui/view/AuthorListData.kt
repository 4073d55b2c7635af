package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User

/**
 * The data of the creator list (/03TikD/author/hotList).
 */
data class AuthorListData(val users: List<User>?) : TimeState()
