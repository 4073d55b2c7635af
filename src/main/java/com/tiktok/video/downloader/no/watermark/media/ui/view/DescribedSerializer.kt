/*
 * Combines both serializer roles and narrows the descriptor to ElementDescriptor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface DescribedSerializer<T> : SerialStrategy<T>, ValueSerializer<T> {
    override val descriptor: ElementDescriptor
}
