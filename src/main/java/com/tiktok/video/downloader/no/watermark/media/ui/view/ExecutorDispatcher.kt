/*
 * Wraps an Executor as a coroutine dispatcher that also supplies delays and timeouts. Blocks run
 * on the executor itself. Delays and timeouts use its scheduling only when it is a
 * ScheduledExecutorService, and otherwise go to DefaultExecutor. If the executor rejects work, the
 * coroutine context is cancelled with the rejection as the cause, and the work moves to
 * Dispatchers.IO or DefaultExecutor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExecutorDispatcher(override val executor: Executor) : CloseableDispatcher(), Delay {
    init {
        ThreadPoolReflection.setRemoveOnCancelPolicy
        // For a ScheduledThreadPoolExecutor, setRemoveOnCancelPolicy(true) is called through
        // reflection, so cancelled delayed tasks leave the queue at once. Any failure is swallowed
        // and the default policy stays.
        try {
            val scheduledExecutor: ScheduledThreadPoolExecutor? =
                if (executor is ScheduledThreadPoolExecutor) executor else null
            if (scheduledExecutor != null) {
                val setRemoveMethod: Method? = ThreadPoolReflection.setRemoveOnCancelPolicy
                if (setRemoveMethod != null) {
                    setRemoveMethod.invoke(scheduledExecutor, true)
                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableContinuation<Unit>
    ) {
        val scheduledExecutor =
            if (executor is ScheduledExecutorService) executor else null
        val future = scheduledExecutor?.scheduleTask(
            ResumeRunnable(this, continuation),
            continuation.context,
            timeMillis
        )
        // A null future means the executor cannot schedule, or it rejected the task and already
        // cancelled the context; both cases fall back to DefaultExecutor. Otherwise, cancelling
        // the continuation cancels the pending future.
        when {
            future != null -> continuation.invokeOnCancellation(CancelFutureOnCancel(future))
            else -> DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    override fun close() {
        val executor = executor
        // shutdown lets tasks already submitted finish, and a plain Executor is left untouched.
        if (executor is ExecutorService) executor.shutdown()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // After cancelling the context, the block is still run on Dispatchers.IO rather than
            // dropped.
            val cause = CancellationException("The task was rejected")
            cause.initCause(e)
            context.cancel(cause)
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun toString(): String = executor.toString()

    /**
     * Equal only when both wrap the same executor instance, which matches the identity hash below.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle {
        val scheduledExecutor =
            if (executor is ScheduledExecutorService) executor else null
        val future = scheduledExecutor?.scheduleTask(block, context, timeMillis)
        return if (future != null) {
            DisposableFutureHandle(future)
        } else {
            DefaultExecutor.invokeOnTimeout(timeMillis, block, context)
        }
    }

    fun ScheduledExecutorService.scheduleTask(
        block: Runnable,
        context: CoroutineContext,
        timeMillis: Long
    ): ScheduledFuture<*>? {
        // On rejection it cancels the context and returns null, which makes callers use
        // DefaultExecutor.
        return try {
            schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            val cause = CancellationException("The task was rejected")
            cause.initCause(e)
            context.cancel(cause)
            null
        }
    }
}
