/*
 * Holds a coroutine's result for callers: completed reads it without waiting, while await suspends
 * until the job leaves its Incomplete state and then returns the unboxed value or throws the
 * recorded cause.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal open class AwaitableJob<T>(
    context: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(context, true, active),
    Deferred<T> {
    /**
     * Reading this before completion throws IllegalStateException through error().
     */
    @Suppress("UNCHECKED_CAST")
    override val completed: T
        get() = state.let { s ->
            when (s) {
                is Incomplete -> error("This job has not completed yet")
                is CompletedExceptionally -> throw s.cause
                else -> unboxState(s) as T
            }
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T {
        // A negative startInternal result makes the loop read the state again; zero or more means
        // the job is started or running, so waiting begins.
        while (true) {
            val current = state
            if (current !is Incomplete) {
                if (current is CompletedExceptionally) throw current.cause
                return unboxState(current) as T
            }
            // Retry until the job could be started or is already running.
            if (startInternal(current) >= 0) break
        }
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val awaiter = JobSupport.AwaitContinuation(continuation.intercepted(), this)
            awaiter.initCancellability()
            // The completion handler resumes the awaiter, and cancelling the awaiter disposes that
            // handle through DisposeOnCancel, so no stale handler stays registered.
            val handle = invokeOnCompletion(false, true, ResumeAwaitOnCompletion(awaiter))
            awaiter.invokeOnCancellation(DisposeOnCancel(handle))
            awaiter.getResult()
        } as T
    }
}
