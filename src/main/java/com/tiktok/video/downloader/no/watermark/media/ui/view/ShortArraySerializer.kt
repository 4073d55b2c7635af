package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serialization strategy for [ShortArray] values.
 */
public object ShortArraySerializer: PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(Short.serializer()),
    KSerializer<ShortArray> {

    override fun ShortArray.collectionSize(): Int =
        size

    /**
     * Each short goes to builder.size, ignoring index, so elements land in the order decoded.
     */
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Capacity is checked before every write, since size grows by one each call.
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilder =
        ShortArrayBuilder(this)

    override fun serializeContent(
        encoder: CompositeEncoder,
        content: ShortArray,
        size: Int
    ) {
        // Writes exactly size elements starting at index 0.
        for (i in 0 until size) {
            encoder.encodeShortElement(descriptor, i, content[i])
        }
    }

    override fun empty(): ShortArray =
        ShortArray(0)
}
