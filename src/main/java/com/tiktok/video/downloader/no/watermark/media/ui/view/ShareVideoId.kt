/*
 * Gson-mapped data class for a share payload; the dollar-prefixed JSON keys map to plain property
 * names.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as requestId and webId, use their own names as JSON
 * keys; only shareUser and videoData are nullable.
 */
data class ShareVideoId(
    @SerializedName("\$appId")
    val appId: Int,
    @SerializedName("\$appType")
    val appType: String,
    @SerializedName("\$baseURL")
    val baseURL: String,
    @SerializedName("\$botType")
    val botType: String,
    @SerializedName("\$deviceLimitRegisterExpired")
    val deviceLimitRegisterExpired: Boolean,
    @SerializedName("\$language")
    val language: String,
    @SerializedName("\$originalLanguage")
    val originalLanguage: String,
    @SerializedName("\$os")
    val os: String,
    @SerializedName("\$pageUrl")
    val pageUrl: String,
    @SerializedName("\$reflowType")
    val reflowType: String,
    @SerializedName("\$region")
    val region: String,
    val requestId: String,
    val shareUser: ShareUser?,
    val statusCode: Int,
    val videoData: VideoData2?,
    val webId: String
)
