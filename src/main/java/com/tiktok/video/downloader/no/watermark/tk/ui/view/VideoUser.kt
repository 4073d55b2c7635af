/*
 * Immutable value holder for a single video item, grouping its author details, nested stats, music
 * and video objects, and many boolean or integer flags, with no behaviour beyond what a Kotlin
 * data class generates.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

/**
 * Every property is non-nullable and has no default, so each of the 45 values must be supplied at
 * construction. The generated equals and hashCode cover all of them, comparing lists element by
 * element and nested objects through their own equals. The challenges and textExtra lists are
 * star-projected, so their elements can only be read as Any?.
 */
data class VideoUser(
    val adAuthorization: Boolean,
    val adLabelVersion: Int,
    val author: String,
    val authorId: String,
    val authorPrivate: Boolean,
    val authorSecId: String,
    val authorStats: AuthorStats2,
    val avatarThumb: String,
    val challenges: List<*>,
    val comments: List<Any>,
    val createTime: String,
    val desc: String,
    val digged: Boolean,
    val diversificationLabels: List<String>,
    val downloadSetting: Int,
    val duetDisplay: Int,
    val duetEnabled: Boolean,
    val duetInfo: DuetInfo,
    val effectStickers: List<Any>,
    val forFriend: Boolean,
    val id: String,
    val indexEnabled: Boolean,
    val isActivityItem: Boolean,
    val isAd: Boolean,
    val itemCommentStatus: Int,
    val itemMute: Boolean,
    val locationCreated: String,
    val music: Music2,
    val nickname: String,
    val officalItem: Boolean,
    val originalItem: Boolean,
    val privateItem: Boolean,
    val scheduleTime: Int,
    val secret: Boolean,
    val shareEnabled: Boolean,
    val showNotPass: Boolean,
    val stats: VideoStats,
    val stickersOnItem: List<Any>,
    val stitchDisplay: Int,
    val stitchEnabled: Boolean,
    val takeDown: Int,
    val textExtra: List<*>,
    val video: Video2,
    val vl1: Boolean,
    val warnInfo: List<Any>
)
