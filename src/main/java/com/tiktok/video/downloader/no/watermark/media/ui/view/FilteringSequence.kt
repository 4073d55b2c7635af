/*
 * Lazily yields the items of the wrapped sequence whose predicate result equals negate. It looks
 * ahead one item so that hasNext and next agree.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val negate: Boolean,
    val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Advances until a matching item is found and cached. If none is left, the state becomes 0
        // and every later call reports the end.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == negate) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Clearing the cache and the state makes the next call search again.
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
