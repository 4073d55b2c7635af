package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * A handler bound to job that refuses every exception passed to canHandle.
 */
class DefaultExceptionHandler(job: Job) : ExceptionHandlerBase(job) {
    // Never handles the exception itself.
    override fun canHandle(exception: Throwable): Boolean {
        return false
    }
}
