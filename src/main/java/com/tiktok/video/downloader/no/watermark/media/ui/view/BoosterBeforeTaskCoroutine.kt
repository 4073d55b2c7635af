package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

/**
 * Runs the follow task when isLike is false, otherwise the like task, then passes its result to
 * callback.
 */
suspend fun BoosterVM.boosterBeforeTask(isLike: Boolean, callback: (Boolean) -> Unit) {
    val isCompleted = if (!isLike) {
        withIO { beforeFollowCoroutine(this@boosterBeforeTask) }
    } else {
        withIO { beforeLikeCoroutine(this@boosterBeforeTask) }
    }
    callback(isCompleted)
}
