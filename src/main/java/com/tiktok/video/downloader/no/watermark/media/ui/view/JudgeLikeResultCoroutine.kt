package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.judgeLikeResultCoroutine(likeResult: Ref.BooleanRef, vm: BoosterVM) {
    // The first check runs only after a fixed 2000 ms delay.
    delay(2000L)
    likeResult.element = vm.fetchLikeResult()
    // Stops before the recheck if the scope was cancelled during the fetch.
    ensureActive()
    // second check only when the first one did not confirm the like
    if (!likeResult.element) {
        likeResult.element = vm.recheckLikeResult()
    }

    ensureActive()
}
