/*
 * Runs a coroutine that is also a message channel: channel calls go to the wrapped channel, and
 * cancelling the coroutine cancels that channel too.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    @JvmField val channel: MessageChannel<E>,
    active: Boolean,
    initParentJob: Boolean
) : CoroutineBase<Unit>(parentContext, active, initParentJob), MessageChannel<E> by channel {

    override fun cancelInternal(cause: Throwable?) {
        val exception = toCancellationException(cause)
        channel.cancel(exception)
        cancelCoroutine(exception)
    }

    /**
     * Does nothing once the state is an exceptional result, or is finishing while cancelling. A
     * null cause is replaced by a new JobCancellationException that names this job.
     */
    final override fun cancel(cause: CancellationException?) {
        val state = currentState()
        if (state is ExceptionalResult || (state is JobCore.Finishing && state.isCancelling())) {
            return
        } else {
            cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
        }
    }

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        channel.invokeOnClose(handler)
    }

    override fun iterator(): MessageChannelIterator<E> {
        return channel.iterator()
    }
}
