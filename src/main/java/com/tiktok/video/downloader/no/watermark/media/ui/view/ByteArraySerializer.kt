/*
 * Serializes byte arrays element by element: decoding appends each byte to a ByteArrayBuilder, and
 * encoding writes the first size bytes under the same descriptor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()),
    DescribedSerializer<ByteArray> {
    override fun ByteArray.collectionSize(): Int = size

    override fun CompositeDecoder.readElement(
        index: Int,
        builder: ByteArrayBuilder,
        checkIndex: Boolean
    ): Unit = builder.append(decodeByteElement(descriptor, index))

    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)

    override fun CompositeEncoder.writeContent(content: ByteArray, size: Int) {
        // Indices run from 0 until size, so size must not exceed content.size.
        repeat(size) { index -> encodeByteElement(descriptor, index, content[index]) }
    }

    override fun empty(): ByteArray = ByteArray(0)
}
