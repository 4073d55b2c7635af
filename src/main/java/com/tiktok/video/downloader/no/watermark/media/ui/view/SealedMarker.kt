/*
 * Two singleton markers, Idle and Loading, named by their class and hashed by that name.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

sealed class SealedMarker {
    object Idle : SealedMarker()
    object Loading : SealedMarker()

    override fun toString(): String {
        return this::class.java.kotlin.simpleName!!
    }

    override fun hashCode(): Int {
        return this.toString().hashCode()
    }
}
