package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Serializers for type parameters and for child elements are exposed separately.
 */
public interface GeneratedSerializer<T> : DescribedSerializer<T> {
    public fun typeParametersSerializers(): Array<out DescribedSerializer<*>>

    public fun childSerializers(): Array<out DescribedSerializer<*>>
}
