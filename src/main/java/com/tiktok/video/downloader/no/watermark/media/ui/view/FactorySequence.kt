package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Iterable that pairs each element of a freshly created iterator with its index.
 */
internal class FactorySequence<out T>(
    private val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {

    /**
     * Each call asks the factory for a new iterator, so the sequence can be iterated again, with
     * indices restarting at 0.
     */
    override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexingIterator(iteratorFactory())
    }
}
