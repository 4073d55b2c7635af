/*
 * Steps through a Long progression from first towards last by step, in either direction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.NoSuchElementException

internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val last = last
    /**
     * Example: first 1, last 5, step 2 yields 1, 3, 5, with the end found only when next equals
     * last; when empty, next is last, so the first nextLong throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
