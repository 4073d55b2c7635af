/*
 * Carries one post's metadata: author and item ids, engagement counters, privacy and sharing
 * flags, caption text, optional cover lists and optional video details.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Only covers, coversOrigin and video may be null; createTime is kept as a String.
 */
data class ItemInfos(
    val authorId: String,
    val commentCount: Long,
    val commentStatus: Long,
    val covers: List<String>?,
    val coversOrigin: List<String>?,
    val createTime: String,
    val diggCount: Long,
    val forFriend: Boolean,
    val id: String,
    val isActivityItem: Boolean,
    val isAd: Boolean,
    val liked: Boolean,
    val playCount: Long,
    val secret: Boolean,
    val shareCount: Long,
    val shareEnabled: Boolean,
    val showNotPass: Boolean,
    val stitchEnabled: Boolean,
    val text: String,
    val video: VideoInfo?,
    val vl1: Boolean
)
