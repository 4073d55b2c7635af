/*
 * Extends KSerializer with serializers for the type's parameters and for each of its child
 * elements.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.KSerializer

public interface GeneratedSerializer<T> : KSerializer<T> {
    public fun typeParametersSerializers(): Array<out KSerializer<*>>

    public fun childSerializers(): Array<out KSerializer<*>>
}
