/*
 * Acts on intercepted WebView requests and does nothing unless the URL contains "post/item_list"
 * and a user is signed in. Otherwise it re-fetches that URL through ItemListFetchCoroutine and
 * posts the result to refreshedProfileData. The view model's isRequestingItems flag keeps fetches
 * from overlapping.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineScope
import android.webkit.WebResourceRequest
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

class WebResourceBoosterCoroutine(
    private val request: WebResourceRequest,
    private val vm: BoosterVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = request.url ?: return
        val urlString = url.toString()
        if (!urlString.contains("post/item_list")) return
        val userEntity = AppSession.currentUser ?: return
        // only one item list request runs at a time
        if (this.vm.isRequestingItems) return
        this.vm.isRequestingItems = true
        try {
            val itemNew = this.vm.withIo { ItemListFetchCoroutine(urlString, request, vm, userEntity).invoke() }
            // A null result, from a failure or a user other than the current one, is posted as
            // well.
            vm.refreshedProfileData.value = itemNew
        } finally {
            // Clearing in finally still resets the flag if the fetch throws or is cancelled, so
            // later requests are not blocked.
            this.vm.isRequestingItems = false
        }
    }
}
