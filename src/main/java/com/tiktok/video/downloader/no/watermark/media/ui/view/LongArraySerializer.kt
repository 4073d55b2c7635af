/*
 * Encodes a LongArray as indexed long elements. Decoding appends each value to a LongArrayBuilder,
 * and encoding writes the first size entries in order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(LongSerializer), Serializer<LongArray> {

    override fun LongArray.collectionSize() = size
    override fun LongArray.toBuilder() : LongArrayBuilder {
        return LongArrayBuilder(this)
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeLongElement(descriptor, index)
        // builder.size is the next free slot and is incremented after the store, so room is
        // ensured first. The decoded index is not used as the position.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeLongElement(descriptor, i, content[i])
        }
    }
}
