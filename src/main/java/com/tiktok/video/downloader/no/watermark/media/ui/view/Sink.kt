/*
 * Consumer of values, offered both as a suspending emit and as a plain accept.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public interface Sink<in T> {
    public suspend fun emit(value: T)

    public fun accept(value: T)
}
