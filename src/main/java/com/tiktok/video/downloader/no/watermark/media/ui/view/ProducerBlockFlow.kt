/*
 * ChannelFlow that keeps a producer block and passes context, capacity and overflow policy to
 * ChannelFlow. toString puts the block before the base text.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation

public open class ProducerBlockFlow<T>(
    @JvmField public val block: Function2<ProducerScope<T>, Continuation<Unit>, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
