/*
 * A coroutine job that exposes the exception for its cancellation.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.CancellationException

interface Cancellable : CoroutineJob {
    val cancellationException: CancellationException
}
