/*
 * Collects doubles in a growable buffer seeded from an existing array, whose length becomes the
 * starting count; toResult returns a copy trimmed to that count.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class DoubleArrayBuilder(bufferWithData: DoubleArray) : PrimitiveArrayBuilder<DoubleArray>() {
    internal var buffer = bufferWithData
    internal var size = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun getBuilderSize() = size

    override fun toResult(): DoubleArray {
        return buffer.copyOf(size)
    }

    override fun ensureCapacity(requestedSize: Int) {
        if (buffer.size < requestedSize) {
            val newSize = buffer.size * 2
            // Grows to the larger of double the length or the request: length 10 asking for 11
            // becomes 20, asking for 30 becomes 30.
            buffer = buffer.copyOf(if (requestedSize < newSize) newSize else requestedSize)
        }
    }
}
