package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.fetchTopics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Publishes the hot topics of topicId (today's cache, else the server) to vm.topics.
 */
class TopicsRequest(
    val vm: TrendsVM,
    val topicId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.topics.value = vm.withIo { fetchTopics(topicId) }
    }
}
