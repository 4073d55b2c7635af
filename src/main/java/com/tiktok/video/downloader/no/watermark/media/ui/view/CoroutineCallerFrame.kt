package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Frames chain upward through callerFrame; null marks the outermost caller.
 */
interface CoroutineCallerFrame {
    /**
     * Returns the frame of the caller of this coroutine, if any.
     */
    val callerFrame: CoroutineCallerFrame?
}
