/*
 * Declares a per-element writer for structured output. Every call names the structure's descriptor
 * and the element's index within it. It has one write method per primitive kind, plus
 * serializer-driven and inline variants, and endStructure to close the structure.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface ElementWriter{
    /**
     * Answers per element index, so a caller can decide element by element whether to write.
     */
    fun shouldWriteElement(desc: SerialDescriptor, index: Int): Boolean

    public fun writeBoolean(desc: SerialDescriptor, index: Int, value: Boolean);
    public  fun writeByte(desc: SerialDescriptor, index: Int, value: Byte);
    public  fun writeChar(desc: SerialDescriptor, index: Int, value: Char);
    public  fun writeDouble(desc: SerialDescriptor, index: Int, value: Double);
    public  fun writeFloat(desc: SerialDescriptor, index: Int, value: Float);
    public  fun writeInt(desc: SerialDescriptor, index: Int, value: Int);
    public  fun writeLong(desc: SerialDescriptor, index: Int, value: Long);
    public  fun writeShort(desc: SerialDescriptor, index: Int, value: Short);
    public  fun writeString(desc: SerialDescriptor, index: Int, value: String);


    /**
     * Unlike writeSerializable, this variant takes a possibly null value with a serializer for the
     * non-null type.
     */
    public  fun <T : Any> writeNullableSerializable(
        desc: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    )

    public  fun <T> writeSerializable(
        desc: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    );

    /**
     * Returns an Encoder instead of taking a value; the caller writes the inline element through
     * it.
     */
    public  fun writeInline(desc: SerialDescriptor, index: Int): Encoder;

    fun endStructure(desc: SerialDescriptor)
}
