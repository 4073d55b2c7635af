/*
 * Creates a booster task on the server by passing the caller's task fields, plus the session
 * user's userId and uniqueId, to ApiBoosterManager.createTask and returning its response.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiBoosterManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiResponse
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterTask

suspend fun createTaskResult(
    initiatorUserID: String,
    taskCount: Int,
    taskKey: String,
    title: String,
    save: Int,
    createTime: Long
): ApiResponse<BoosterTask>? {

    // AppSession.user must be set before this is called; if it is null, this throws before any
    // request is made.
    val userId: String =
        AppSession.user!!.userId
    val uniqueId: String =
        AppSession.user!!.uniqueId

    return ApiBoosterManager.createTask(
        initiatorUserID,
        taskCount,
        taskKey,
        title,
        save,
        createTime,
        userId,
        uniqueId
    )
}
