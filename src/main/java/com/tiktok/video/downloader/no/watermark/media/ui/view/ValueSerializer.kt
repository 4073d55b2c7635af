/*
 * Declares a deserializer: a descriptor of the serial form plus a method that reads T from a
 * decoder.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface ValueSerializer<T> {
    val descriptor: SerialDescriptor

    fun deserialize(decoder: Decoder): T
}
