/*
 * Coroutine dispatcher that hands every block to a SchedulerExecutor built from its own pool
 * settings, and sends yields as tail dispatches.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that runs blocks on its own [SchedulerExecutor].
 */
open class SchedulerDispatcher(
    val corePoolSize: Int,
    val maxPoolSize: Int,
    val idleWorkerKeepAliveNs: Long,
    val schedulerName: String
) : CloseableDispatcher() {
    var scheduler = SchedulerExecutor(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName
    )

    /**
     * Reads the scheduler field on each access, so a replaced scheduler is picked up.
     */
    override val executor: Executor
        get() = scheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block = block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block = block, tailDispatch = true)
    }
}
