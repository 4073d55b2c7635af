/*
 * Flow collector whose emit always throws NullPointerException, whatever value arrives.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
