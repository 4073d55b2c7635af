/*
 * Holds one API reply: a typed data payload with its numeric code, message, success flag and time
 * string.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class ApiResponse<DATA>(
    val code:Int,
    val data: DATA,
    val message:String,
    val success:Boolean,
    val time:String
) {
    override fun toString(): String =
        "BoosterApiEntity(code=$code, data=$data, message=$message, success=$success, time=$time)"
}
