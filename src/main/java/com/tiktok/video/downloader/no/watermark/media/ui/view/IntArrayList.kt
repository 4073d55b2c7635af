/*
 * Wraps an IntArray as a read-only List<Int>; size, lookups and searches read the wrapped array,
 * so later writes to it show through the list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.RandomAccess

internal class IntArrayList(val array: IntArray) : AbstractList<Int>(), RandomAccess {
    override val size: Int get() = array.size
    override fun isEmpty(): Boolean = array.isEmpty()
    override fun contains(element: Int): Boolean = array.contains(element)
    override fun get(index: Int): Int = array[index]
    override fun indexOf(element: Int): Int = array.indexOf(element)
    override fun lastIndexOf(element: Int): Int = array.lastIndexOf(element)
}
