/*
 * Holds the state of a stepwise computation: the block to run, its current argument, the
 * continuation to resume next, and the result. yieldValue records a new argument and continuation
 * and reports suspension. resumeWith clears the continuation and stores the result. A null
 * continuation therefore means a result has arrived. Until then, continuation starts out as this
 * object itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class CoroutineImpl<T, R>(
        block: TriFunction<SuspendHandler<T, R>, T, Continuation<R>, Any?>, value: T)
    : SuspendHandler<T, R>(), Continuation<R> {
    @Suppress("UNCHECKED_CAST")
    var block: TriFunction<SuspendHandler<*, *>, Any?, Continuation<Any?>, Any?> =
        block as TriFunction<SuspendHandler<*, *>, Any?, Continuation<Any?>, Any?>
    var value: Any? = value
    @Suppress("UNCHECKED_CAST")
    var continuation: Continuation<Any?>? = this as Continuation<Any?>
    /**
     * Holds DeepRecursiveKt.UNDEFINED_RESULT until resumeWith stores a real result.
     */
    var result: Result<Any?> = DeepRecursiveKt.UNDEFINED_RESULT

    override fun yieldValue(
        value: T,
        continuation: Continuation<R>,
    ): Any? {
        this.value = value
        @Suppress("UNCHECKED_CAST")
        this.continuation = continuation as Continuation<Any?>
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }
}
