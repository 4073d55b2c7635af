package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * A sequence which returns the results of applying the given [transformer] to the values
 * of an underlying [sequence], with an added step of [concatenating][Iterable.flatten] the contents
 * of the iterators returned by applying [iterator] to each value.
 */
class TransformingSequence<T, R, E>
constructor(
    val sequence: Sequence<T>,
    val transformer: (T) -> R,
    val iterator: (R) -> Iterator<E>
) : Sequence<E> {
    /**
     * Each call makes a new iterator, which starts a fresh pass over the source sequence.
     */
    override fun iterator(): Iterator<E> = FlatteningIterator()

    inner class FlatteningIterator : Iterator<E> {
        val sourceIterator : Iterator<T> = sequence.iterator()
        var itemIterator : Iterator<E>? = null

        // Drops an exhausted inner iterator, then pulls source elements until one maps to a
        // non-empty iterator. Returns false only once the source is exhausted.
        fun ensureItemIterator() : Boolean {
            if (itemIterator?.hasNext() == false)
                itemIterator = null

            while (itemIterator == null) {
                if (sourceIterator.hasNext()) {
                    val element = sourceIterator.next()
                    val transformed = transformer(element)
                    val iterator = this@TransformingSequence.iterator.invoke(transformed)
                    // Empty inner iterators are skipped, so itemIterator is never left holding
                    // one.
                    if (iterator.hasNext()) {
                        itemIterator = iterator
                        return true
                    }
                }
                else
                    return false
            }

            return true
        }

        override fun hasNext(): Boolean = ensureItemIterator()

        override fun next(): E {
            // Throws NoSuchElementException once both the source and the current inner iterator
            // are exhausted.
            if (!ensureItemIterator())
                throw NoSuchElementException()
            else
                return itemIterator!!.next()
        }
    }
}
