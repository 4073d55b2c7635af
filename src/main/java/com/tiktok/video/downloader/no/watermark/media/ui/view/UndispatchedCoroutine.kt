/*
 * Runs a scoped coroutine whose result resumes its caller, saving and restoring thread context
 * around that resume. When the caller has no dispatcher, the context is captured at construction
 * into a thread-local holder. resumeWithResult first restores any held context, then sets the
 * delegate's context for the call. Afterwards it restores the old context unless a nested
 * undispatched completion says not to.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>,
) : ScopedContinuation<T>(
    context.let { parent ->
        if (parent[CoroutineId] != null) parent else parent + CoroutineId
    },
    uCont
) {
    private val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>>()

    // Set once a context has been stored in contextHolder
    @Volatile
    private var threadLocalIsSet = false

    init {
        // Without a dispatcher the thread context is captured here so it can be restored on resume
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val values = updateThreadContext(context, null)
            restoreThreadContext(context, values)
            setThreadLocalContext(context, values)
        }
    }

    fun setThreadLocalContext(context: CoroutineContext, value: Any?) {
        threadLocalIsSet = true
        contextHolder.set(context to value)
    }

    fun shouldRestoreContext(): Boolean {
        // A set flag with an empty holder means the context was already cleared on this thread, so
        // the caller must not restore it; the holder is cleared either way.
        val isUnconfinedLockedAndCompleted = threadLocalIsSet && contextHolder.get() == null
        contextHolder.remove()
        return !isUnconfinedLockedAndCompleted
    }

    override fun resumeWithResult(result: Any?) {
        if (threadLocalIsSet) {
            val saved = contextHolder.get()
            if (saved != null) {
                restoreThreadContext(saved.first, saved.second)
            }
            contextHolder.remove()
        }
        val state = recoverResult(result, delegate)
        val cont = delegate
        val context = cont.context
        var undispatched: UndispatchedCoroutine<*>? = null
        val oldValue = updateThreadContext(context, null)
        if (oldValue !== NO_THREAD_ELEMENTS) {
            undispatched = updateUndispatchedCompletion(cont, context, oldValue)
        }
        try {
            delegate.resumeWith(state)
        } finally {
            if (undispatched == null || undispatched.shouldRestoreContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }
}
