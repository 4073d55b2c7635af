/*
 * Declares two timing hooks: resume a continuation after a delay, or run a block after a timeout
 * and return a handle that can dispose of it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public interface Delay {

    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: DispatchedContinuation<kotlin.Unit>): Unit

    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: kotlin.coroutines.CoroutineContext): DisposableHandle

}
