/*
 * Routes every scheduling call through ThreadPoolExecutor and catches an OutOfMemoryError raised
 * while handing work to the pool, so it does not reach the caller. The overloads taking fail run
 * that Runnable on the calling thread in that case. Only OutOfMemoryError is caught, so rejection
 * exceptions still propagate.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Thread pool whose core threads may time out. An OutOfMemoryError thrown while scheduling
 * is swallowed; submit then returns a placeholder future instead.
 */
internal class SafeThreadPoolExecutor : ThreadPoolExecutor {
    constructor(corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long, unit: TimeUnit, workQueue: BlockingQueue<Runnable>, threadFactory: ThreadFactory) : super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory) {
        // Lets idle core threads end after keepAliveTime, so an unused pool can shrink to zero
        // threads.
        allowCoreThreadTimeOut(true)
    }

    override fun execute(command: Runnable) {
        try {
            super.execute(command)
        } catch (ignore: OutOfMemoryError) {
        }
    }

    fun execute(command: Runnable, fail: Runnable?) {
        try {
            super.execute(command)
        } catch (ignore: OutOfMemoryError) {
            // Runs synchronously in the caller; with a null fail the command is dropped with no
            // signal.
            fail?.run()
        }
    }

    override fun submit(task: Runnable): Future<*> {
        return try {
            super.submit(task)
        } catch (ignore: OutOfMemoryError) {
            // The task never ran; callers get a CompletedFuture holding null instead of an error.
            CompletedFuture<Any?>(null)
        }
    }

    override fun <T> submit(task: Runnable, result: T): Future<T> {
        return try {
            super.submit(task, result)
        } catch (ignore: OutOfMemoryError) {
            // The supplied result is discarded here, so the future holds null even when result was
            // non-null.
            CompletedFuture<T>(null)
        }
    }

    fun submit(task: Runnable, fail: Runnable?): Future<*> {
        return try {
            super.submit(task)
        } catch (ignore: OutOfMemoryError) {
            fail?.run()
            CompletedFuture<Any?>(null)
        }
    }

    override fun <T> submit(task: Callable<T>): Future<T> {
        return try {
            super.submit(task)
        } catch (ignore: OutOfMemoryError) {
            CompletedFuture<T>(null)
        }
    }
}
