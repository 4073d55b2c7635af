/*
 * A Runnable base that carries a mutable nano-time stamp and a task context; the no-argument
 * constructor uses 0 and TaskContexts.DEFAULT.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class DelayedTask(
    @JvmField var nanoTime: Long,
    @JvmField var context: TaskContext,
) : Runnable {
    constructor() : this(0L, TaskContexts.DEFAULT)
}
