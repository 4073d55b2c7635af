package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineScope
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

/** Notes the counts before a follow ([follow] = true) or like task, then hands the outcome on. */
class BoosterBeforeTaskCoroutine(
    private val follow: Boolean,
    private val vm: BoosterVM,
    private val callback: (Boolean) -> Unit,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.boosterBeforeTask(!follow, callback)
}
