/*
 * Decodes a single JsonPrimitive through TaggedDecoder. init pushes a single "primitive" tag, and
 * valueForTag accepts only that tag. Element lookup always returns index 0, and both lookups
 * return the wrapped primitive.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveDecoder(json: JsonContext, value: JsonPrimitive) : TaggedDecoder(json, value, null){
    private val primitiveValue = value
    init {
        tag.add("primitive")
    }

    override fun valueForTag(tag: String): JsonElement {
        // Compares with ===, which matches the same interned literal pushed in init.
        require(tag === "primitive") {
            "This input can only handle primitives with 'primitive' tag".toString()
        }
        return primitiveValue
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0
    override fun currentValue(): JsonElement = primitiveValue
}
