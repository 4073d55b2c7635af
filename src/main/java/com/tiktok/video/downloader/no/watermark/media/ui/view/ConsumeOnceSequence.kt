/*
 * Wraps a sequence so that it can be iterated only once.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.atomic.AtomicReference

class ConsumeOnceSequence<out T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)
    override fun iterator(): Iterator<T> {
        // getAndSet swaps in null atomically, so only the first iterator() call gets the sequence;
        // every later call throws.
        val sequence = sequenceRef.getAndSet(null)
            ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
