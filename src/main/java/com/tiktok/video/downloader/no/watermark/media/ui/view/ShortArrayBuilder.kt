/*
 * Builds a ShortArray in a buffer that doubles as needed; the seed array's length is the starting
 * count, and the result is a copy cut to that count.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilder<ShortArray>() {
    internal var buffer = bufferWithData
    internal var size = bufferWithData.size

    init {
        // An empty seed array grows to length 10 here, because doubling zero stays zero and the
        // request wins.
        ensureCapacity(10)
    }

    override fun getBuilderSize() = size

    override fun toResult(): ShortArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(requestedSize: Int) {
        if (buffer.size < requestedSize) {
            val newSize = buffer.size * 2
            buffer = buffer.copyOf(if (requestedSize < newSize) newSize else requestedSize)
        }
    }
}
