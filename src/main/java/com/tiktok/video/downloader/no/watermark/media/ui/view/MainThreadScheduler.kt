package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 在主线程调度任务
 */

//Looper：一个简单的循环，用于从消息队列中取出消息
//Handler：处理来自消息队列的消息，并将消息添加到消息队列
//MessageQueue：存储消息，并处理延迟消息
class MainThreadScheduler {

    /**
     * Bound to the main looper, so runnables always run on the main thread whichever thread
     * schedules them.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Schedules a cancelable action to be executed in delayMillis.
     *
     * @param runnable the runnable to execute
     * @param delay    time to be delayed before executing
     */
    fun schedule(runnable: Runnable, delay: Long) {
        handler.postAtTime(runnable, calculateTime(delay))
    }

    /**
     * Schedules a cancelable action to be executed in delayMillis.
     *
     * @param runnable the runnable to execute
     * @param tag      the token used to identify the task, so it can be cancelled
     * @param delay    time to be delayed before executing
     */
    fun schedule(runnable: Runnable, tag: String, delay: Long) {
        handler.postAtTime(runnable, tag, calculateTime(delay))
    }

    /**
     * Remove all task from the task queue.
     */
    fun cancelAll() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Remove task from the task queue.
     *
     * @param tag the token used to identify messages
     */
    fun cancel(tag: String) {
        // Tokens are matched by object identity, so pass the same String instance that was given
        // to schedule.
        handler.removeCallbacksAndMessages(tag)
    }

    /**
     * Calculate task execute time.
     *
     * @return task open for execute when system is up
     */
    private fun calculateTime(delay: Long): Long {
        // Uptime, not wall clock, so clock changes don't shift tasks, though uptime pauses in deep
        // sleep. Example: uptime 5000 with delay 300 runs at 5300.
        return SystemClock.uptimeMillis() + delay
    }
}
