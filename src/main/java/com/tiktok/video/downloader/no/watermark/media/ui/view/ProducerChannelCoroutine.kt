/*
 * A coroutine that owns a producer's channel: normal completion closes the channel, and
 * cancellation closes it with the cause.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ProducerChannelCoroutine<in E>(context: CoroutineContext, channel: Channel<E>) :
        ChannelCoroutine<E>(context, channel, initParentJob = true, active = true), ProducerScope<E> {

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If close returns false and the cause was not already handled, the exception goes to
        // handleCoroutineException.
        if (!_channel.close(cause) && !handled) 
            handleCoroutineException(context, cause)
    }
    override fun onCompleted(value: Unit) { _channel.close() } 
    override val isActive: Boolean get() = super.isActive
}
