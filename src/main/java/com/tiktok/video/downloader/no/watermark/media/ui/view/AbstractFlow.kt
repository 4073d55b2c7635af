package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<out T> : Flow<T> {
    /**
     * Subclasses must be BlockFlow or the cast throws. Intercepted state is released even if the
     * block throws.
     */
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the block of the concrete flow against the wrapping collector.
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
