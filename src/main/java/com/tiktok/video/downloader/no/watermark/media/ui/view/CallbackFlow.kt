/*
 * Runs a producer block against a flow channel and requires the block to close the channel for
 * sending before it returns. If the block returns with the channel still open, collection fails
 * instead of leaving a callback registered.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CallbackFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ProducerBlockFlow<T>(block, context, capacity, onBufferOverflow) {

    /**
     * Runs the user block to completion against the given scope, then checks the send side. An
     * open channel at that point raises IllegalStateException, which ends the collection.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        block.invoke(scope)
        // The block has to end with awaitClose, which leaves the channel closed for sending.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }
}
