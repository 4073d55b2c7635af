/*
 * Sends an abnormal-task report, passing an empty string when uid is null; it throws if
 * AppSession.userEntity is null, because of the !! operator.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

suspend fun reportAbnormalTaskCoroutine(
    uid: String?,
    self: Int
) = ApiBoosterManager.reportAbnormalTask(uid ?: "", self, AppSession.userEntity!!.userId)
