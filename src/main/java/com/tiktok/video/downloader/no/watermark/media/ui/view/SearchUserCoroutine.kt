package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

/**
 * Any exception triggers onRequestFailed and returns null. The type argument is forwarded as
 * isLike.
 */
suspend fun BoosterVM.searchUser(
    uniqueName: String,
    type: Boolean
): UserProfileEntity? {
    try {
        return ApiRepository2.searchUser(uniqueName, isLike = type, inner = false)
    } catch (e: Exception) {
        e.printStackTrace()
        onRequestFailed()
    }
    return null
}
