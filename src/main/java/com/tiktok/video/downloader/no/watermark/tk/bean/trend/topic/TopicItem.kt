/*
 * Holds one trending-topic video as an immutable value that can be passed wherever a
 * BaseTrendsEntity is expected.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity

/**
 * As a data class, equals and hashCode compare all twenty-four constructor properties; hashtagList
 * is the only nullable one, so readers must handle null there.
 */
data class TopicItem(
    val authorAvatarThumb: String,
    val authorId: String,
    val authorNickname: String,
    val authorUniqueId: String,
    val authorVerified: Boolean,
    val commentCount: Long,
    val coverUrl: String,
    val createTime: String,
    val desc: String,
    val diggCount: Long,
    val duration: Long,
    val dynamicCoverUrl: String,
    val hashtagList: List<String>?,
    val height: Int,
    val id: String,
    val musicAlbum: String,
    val musicAuthorName: String,
    val musicTitle: String,
    val originCoverUrl: String,
    val playAddr: String,
    val playCount: Long,
    val ratio: String,
    val shareCount: Long,
    val width: Int
) : BaseTrendsEntity()
