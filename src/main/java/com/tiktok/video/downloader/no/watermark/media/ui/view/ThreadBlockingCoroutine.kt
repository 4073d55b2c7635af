/*
 * A blocking coroutine tied to one thread; when it completes on another thread, it unparks that
 * thread so the thread can resume.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.locks.LockSupport

class ThreadBlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val thread: Thread,
    val eventLoop: EventLoop?
) : BlockingCoroutine<T>(parentContext, true, true) {
    override fun afterCompletion(state: Any?) {
        // Completion on the tied thread itself needs no unpark.
        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread)
    }
}
