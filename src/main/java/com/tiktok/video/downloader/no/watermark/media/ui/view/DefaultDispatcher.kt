/*
 * Provides the shared default dispatcher, built from the scheduler constants, which cannot be
 * closed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineDispatcher

object DefaultDispatcher : SchedulerDispatcher(
    SchedulerConstants.CORE_POOL_SIZE,
    SchedulerConstants.MAX_POOL_SIZE,
    SchedulerConstants.IDLE_WORKER_KEEP_ALIVE_NS,
    SchedulerConstants.DEFAULT_SCHEDULER_NAME
) {
    override fun limitedParallelism(i: Int): CoroutineDispatcher {
        CoroutineBuilders.checkParallelism(i)
        // A limit at or above the core pool size adds no restriction, so the dispatcher itself is
        // returned; smaller limits go to the superclass.
        return if (i >= SchedulerConstants.CORE_POOL_SIZE) this else super.limitedParallelism(i)
    }
    override fun toString(): String = "Dispatchers.Default"
    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
}
