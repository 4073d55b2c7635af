/*
 * Combines Decoder and CompositeDecoder with access to an EncoderFactory and a PrimitiveCodec.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

interface ArrayCodec : Decoder, CompositeDecoder {
    val encoderFactory: EncoderFactory
    val primitiveCodec: PrimitiveCodec
}
