/*
 * A RuntimeException whose only constructor takes both a message and a cause, either of which may
 * be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class TikRuntimeException : RuntimeException {

    constructor(
        message: String?,
        cause: Throwable?
    ) : super(message, cause)
}
