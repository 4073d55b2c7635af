package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.fetchRankVideos
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes the hot videos of orderLabel and countryCode (today's cache, else the server) to vm.hotVideos.
 */
class RankVideosRequest(
    val vm: TrendsVM,
    val orderLabel: String,
    val countryCode: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.hotVideos.value = vm.withIo { fetchRankVideos(orderLabel, countryCode) }
    }
}
