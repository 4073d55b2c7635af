package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.fetchTrendVideos
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes the rising videos of timeLabel (today's cache, else the server) to vm.risingVideos.
 */
class LoadTrendsSuspend(
    val vm: TrendsVM,
    val timeLabel: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.risingVideos.value = vm.withIo { fetchTrendVideos(timeLabel) }
    }
}
