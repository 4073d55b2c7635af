package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.fetchTrendTags
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes the rising hashtags of tagId and timeLabel (today's cache, else the server) to vm.risingTags.
 */
class TimeFilterRequest(
    val vm: TrendsVM,
    val tagId: String,
    val timeLabel: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.risingTags.value = vm.withIo { fetchTrendTags(tagId, timeLabel) }
    }
}
