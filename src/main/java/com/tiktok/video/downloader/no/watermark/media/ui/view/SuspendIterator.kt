/*
 * An iterator whose hasNext may suspend, while next does not.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface SuspendIterator<E> {
    suspend fun hasNext(): Boolean
    fun next(): E
}
