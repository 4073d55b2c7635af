/*
 * Stops the view model's job and moves it to state 2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlinx.coroutines.cancelAndJoin

suspend fun BoosterVM.cancelTask() {
    loadingLiveData.value = false
    // Suspends until the job has finished, so updateState runs only after it stops.
    job?.cancelAndJoin()
    job = null
    updateState(2)
}
