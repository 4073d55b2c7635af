/*
 * Abstract suspending producer: yield hands out one value, and yieldAll each value an iterator
 * supplies.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class SequenceScope<in T> {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
