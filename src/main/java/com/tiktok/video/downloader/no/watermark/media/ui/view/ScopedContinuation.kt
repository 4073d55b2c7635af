/*
 * Wraps a caller continuation as a scoped coroutine and passes its recovered result back to that
 * delegate. dispatchResume goes through the delegate's interceptor with a cancellable resume,
 * while resumeWithResult resumes the delegate directly on the current thread.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

internal open class ScopedContinuation<in T>(context: CoroutineContext, @JvmField val delegate: Continuation<T>) :
    AbstractCoroutine<T>(context, true, true), CoroutineCallerFrame {

    final override fun isScopedCoroutine(): Boolean = true

    final override val callerFrame: CoroutineCallerFrame? get() = delegate as? CoroutineCallerFrame

    override fun dispatchResume(result: Any?) {
        // Resumes the delegate through its interceptor
        delegate.intercepted().resumeCancellable(recoverResult(result, delegate))
    }

    override fun resumeWithResult(result: Any?) {
        delegate.resumeWith(recoverResult(result, delegate))
    }

}
