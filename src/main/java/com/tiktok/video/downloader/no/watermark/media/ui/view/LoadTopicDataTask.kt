package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches all hashtags for one topic label and publishes them to the view model; the given scope
 * is ignored.
 */
class LoadTopicDataTask(val vm: TrendsVM, val entity: BubbleTopicsView.LabelEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The label is sent in its string form, and the whole fetched result replaces the current
        // value.
        vm.labelHashTags.setValue(ApiRepository.getLabelAllTag(entity.label.toString()))
    }
}
