/*
 * A Flow that hands each collect call unchanged to its delegate, while also being a JobBoundFlow.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class DelegatingFlow<T>(
    @JvmField val delegate: Flow<T>,
    job: Job
) : Flow<T>, JobBoundFlow {
    override suspend fun collect(collector: FlowCollector<T>) = delegate.collect(collector)
}
