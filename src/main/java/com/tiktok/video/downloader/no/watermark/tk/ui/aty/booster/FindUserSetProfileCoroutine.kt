/*
 * Shows the found user's profile through profileLiveData and then passes the user to the callback.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity

/**
 * 查询用户 - 设置内容
 */
fun BoosterVM.findUserSetProfile(localUser: UserEntity, callback: (UserEntity) -> Unit) {
    profileLiveData.value = localUser.userProfile
    callback(localUser)
}
