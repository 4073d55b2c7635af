package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Only visible inside this module. Implementations release their resource in dispose.
 */
internal interface Disposable {
    /**
     * Disposes a particular resource.
     */
    fun dispose()
}
