/*
 * Declares what a cancellable suspension needs: cancellation handlers, resuming with an optional
 * cancellation callback, attempted cancellation, and a two-step resume finished by completeResume
 * with a token.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineDispatcher

internal interface CancellableContinuation2<in T> : Continuation2<T> {
    fun invokeOnCancellation(handler: Function1<Throwable, Unit>)
    fun resumeCancellable(value: T, onCancellation: ((cause: Throwable) -> Unit)?)
    fun tryCancel(cause: Throwable): Boolean
    fun tryResumeCancellable(
        value: T,
        idempotent: Any?,
        onCancellation: ((cause: Throwable) -> Unit)?
    ): Any?

    fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T)
    fun completeResume(token: Any)
}
