/*
 * Keeps one user profile in a shared mutable field, which is null until something assigns it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity

object UserProfileHolder {

    // 缓存的用户信息
    @JvmField
    var cachedUserProfile: UserProfileEntity? = null
}
