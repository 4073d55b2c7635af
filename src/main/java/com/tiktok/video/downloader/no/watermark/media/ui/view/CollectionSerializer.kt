/*
 * Decodes a collection through a mutable builder. Subclasses supply how the builder is created,
 * sized, filled and turned into the result, and decodeInto calls these in order. deserialize
 * passes no previous value to decodeInto. decodeInto opens a composite decoder with b(descriptor),
 * fills the builder on one of two branches, closes the decoder with c(descriptor) and then calls
 * buildCollection.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public sealed class CollectionSerializer<Element, Collection, Builder> : t05<Collection> {

    public abstract fun newBuilder(): Builder
    public abstract fun collectionSize(collection: Collection): Int
    public abstract fun collectionIterator(collection: Collection): Iterator<Element>
    public abstract fun builderSize(builder: Builder): Int
    public abstract fun ensureCapacity(builder: Builder, size: Int)
    public abstract fun toBuilder(collection: Collection): Builder
    public abstract fun buildCollection(builder: Builder): Collection

    public abstract fun decodeAllElements(
        decoder: r15, builder: Builder, startIndex: Int, size: Int
    )

    public abstract fun decodeElement(
        decoder: r15, index: Int, builder: Builder, checkIndex: Boolean
    )

    override fun deserialize(decoder: t15): Collection {
        return decodeInto(decoder, null)
    }

    /**
     * Decodes a collection into a new builder, element by element or all at once
     * when the decoder reads sequentially. [previous] is not used.
     */
    public fun decodeInto(decoder: t15, previous: Collection?): Collection {
        val builder = newBuilder()
        // startIndex is the builder's size right after newBuilder, so decoded elements go after
        // anything it already holds; for an empty builder it is 0.
        val startIndex = builderSize(builder)
        val compositeDecoder = decoder.b(descriptor)

        if (!compositeDecoder.p()) {
            while (true) {
                val index = compositeDecoder.o(descriptor)
                // -1 marks the end of the structure
                if (index == -1) break
                // Each index returned by o() is shifted by startIndex; with startIndex 0, index 2
                // is decoded into position 2.
                decodeElement(compositeDecoder, startIndex + index, builder, true)
            }
        } else {
            val size = compositeDecoder.k(descriptor)
            // The count from k() is reserved in the builder first, then every element is decoded
            // in one call from startIndex.
            ensureCapacity(builder, size)
            decodeAllElements(compositeDecoder, builder, startIndex, size)
        }
        // Both branches reach this close before the builder is converted.
        compositeDecoder.c(descriptor)
        return buildCollection(builder)
    }

}
