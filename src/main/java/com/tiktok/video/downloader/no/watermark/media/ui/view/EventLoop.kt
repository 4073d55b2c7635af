/*
 * Runs queued tasks one at a time and counts its users. It shuts down once the count falls to
 * zero, but only after a bounded use has been recorded.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    var useCount = 0L
    var shouldShutdown = false
    var queue: CharArrayStack<QueuedTask<*>>? = null

    open fun nextDelayNanos(): Long {
        // Runs at most one task: 0 means a task ran, and Long.MAX_VALUE means the queue was
        // missing or empty.
        return if (!processNextTask()) Long.MAX_VALUE else 0L
    }

    public fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val task = (if (queue.isEmpty()) null else queue.removeFirst()) ?: return false
        task.run()
        return true
    }

    final override fun limitedParallelism(i: Int): CoroutineDispatcher {
        CoroutineBuilders.checkParallelism(i)
        return this
    }

    fun decrementUse(unbounded: Boolean) {
        // Example: one bounded use and one unbounded use give a count of 4294967297; removing the
        // bounded one leaves 4294967296, which is still positive, so there is no shutdown.
        useCount -= unitFor(unbounded)
        if (useCount > 0) return
        if (shouldShutdown) shutdown()
    }

    fun incrementUse(unbounded: Boolean) {
        useCount += unitFor(unbounded)
        if (!unbounded) shouldShutdown = true
    }

    val isReleasedForShutdown: Boolean
        get() = useCount >= unitFor(true)

    open fun shutdown() {}

    // Unbounded uses are counted in the upper 32 bits of the use count.
    fun unitFor(unbounded: Boolean): Long = if (unbounded) 1L shl 32 else 1L

    companion object {
        const val ZERO_COUNT = 0
    }
}
