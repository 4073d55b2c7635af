/*
 * Declares a resumable continuation: its context, a direct resume, and a resume attempt reporting
 * success.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext

internal interface CompletableContinuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
    fun tryResume(value: Any?, idempotent: Any?): Boolean
}
