/*
 * Cancels the view model's running job, waits for it to end, then clears loading.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import kotlinx.coroutines.cancelAndJoin

suspend fun cancelParseCoroutine(vm: BaseVM) {
    vm.job?.cancelAndJoin()
    vm.loadingLiveData.value = false
}
