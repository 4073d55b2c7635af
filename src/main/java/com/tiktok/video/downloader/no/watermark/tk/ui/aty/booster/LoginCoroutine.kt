/*
 * Logs a booster user in once: a stored salt skips the request, while a successful server reply
 * fills in salt, user id and modify time, then saves the entity to the database and app state.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiBoosterManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoginData
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase

suspend fun login(userEntity: UserEntity):Boolean{
    if (userEntity.salt.isNotEmpty()){
        return true
    }

    val response=ApiBoosterManager.login(userEntity.uniqueId, "1")
    if (response == null) {
        return false
    }else if (response.success){
        val loginData: LoginData? = response.data
        // Missing reply data leaves salt empty, so the next call will send the login request
        // again.
        userEntity.salt = loginData?.salt ?: ""
        userEntity.userId = loginData?.userId?.toString() ?: ""
        userEntity.modifyTime = System.currentTimeMillis()
        BoosterDatabase.getInstance(MyApp.application).topicDao().update(userEntity)
        AppState.saveUser(userEntity)
        return true
    }

    return false
}
