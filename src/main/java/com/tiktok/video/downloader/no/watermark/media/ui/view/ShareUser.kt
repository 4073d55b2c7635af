/*
 * An immutable user record with three cover lists, identity strings, a verified flag, and two
 * separate secrecy flags, isSecret and secret.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class ShareUser(
    val covers: List<String>,
    val coversLarger: List<String>,
    val coversMedium: List<String>,
    val isSecret: Boolean,
    val nickName: String,
    val relation: Int,
    val secUid: String,
    val secret: Boolean,
    val signature: String,
    val uniqueId: String,
    val userId: String,
    val verified: Boolean
)
