package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serialization strategy for [DoubleArray] values.
 */
public object DoubleArraySerializer: PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer),
    KSerializer<DoubleArray> {
    override fun DoubleArray.collectionSize(): Int =
        size

    /**
     * Values are written at builder.size, not at index, so they keep decoding order.
     */
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: DoubleArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeDoubleElement(descriptor, index)
        // ensureCapacity runs first because the write then advances size by one.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder =
        DoubleArrayBuilder(this)

    override fun serializeContent(
        encoder: CompositeEncoder,
        content: DoubleArray,
        size: Int
    ) {
        // Only indices 0 until size are written, not all of content.
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }

    override fun empty(): DoubleArray =
        DoubleArray(0)
}
