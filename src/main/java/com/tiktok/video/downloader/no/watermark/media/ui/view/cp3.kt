package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Implementers decide whether reading value before isInitialized() returns true is allowed.
 */
public interface cp3<T> {
    public val value: T

    public fun isInitialized(): Boolean
}
