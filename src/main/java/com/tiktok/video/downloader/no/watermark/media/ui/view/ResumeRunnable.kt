/*
 * Runnable that resumes a cancellable continuation with Unit through resumeUndispatched on the
 * given dispatcher, rather than dispatching it again.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

@PublishedApi
internal class ResumeRunnable(
    val context: CoroutineDispatcher,
    val continuation: CancellableContinuation<Unit>
) : Runnable {
    override fun run() {
        with(continuation) {
            context.resumeUndispatched(Unit)
        }
    }
}
