package com.tiktok.video.downloader.no.watermark.media.ui.view

interface ValueSerializer<T> {
    val descriptor: SerialDescriptor

    /**
     * Declares decoding only; descriptor describes what the decoder reads.
     */
    fun deserialize(decoder: Decoder): T
}
