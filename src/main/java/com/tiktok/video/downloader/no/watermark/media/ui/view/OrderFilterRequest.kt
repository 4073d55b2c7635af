package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.fetchRankTags
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes the hot hashtags of tagId and orderLabel (today's cache, else the server) to vm.hotTags.
 */
class OrderFilterRequest(
    val vm: TrendsVM,
    val tagId: String,
    val orderLabel: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.hotTags.value = vm.withIo { fetchRankTags(tagId, orderLabel) }
    }
}
