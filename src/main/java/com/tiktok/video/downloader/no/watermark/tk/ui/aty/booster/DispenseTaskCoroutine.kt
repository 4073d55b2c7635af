/*
 * Asks ApiBoosterManager to hand out a task for the session user's id; AppSession.user must not be
 * null, or this throws.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiBoosterManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession

suspend fun getManager() = ApiBoosterManager.dispenseTask(
    AppSession.user!!.userId
)
