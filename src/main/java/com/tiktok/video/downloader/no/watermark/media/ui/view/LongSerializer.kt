/*
 * Maps Long to the kotlin.Long primitive descriptor of kind LONG and passes values straight to
 * encodeLong and decodeLong with no conversion.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes values of primitive Long type.
 */
public object LongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG)
    override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()
    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
}
