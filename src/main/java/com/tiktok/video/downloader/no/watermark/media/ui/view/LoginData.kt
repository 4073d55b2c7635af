package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The data of the booster login answer: the account's signing salt and its server user id. */
data class LoginData(
    val salt: String?,
    val userId: Long?
)
