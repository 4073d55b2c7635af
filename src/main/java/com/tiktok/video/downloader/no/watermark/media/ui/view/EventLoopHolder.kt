/*
 * Keeps one EventLoop per thread, creating a ThreadEventLoop for the calling thread on its first
 * read.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.concurrent.getOrSet

object EventLoopHolder {
    val threadLocalEventLoop = ThreadLocal<EventLoop>()
    val eventLoop: EventLoop
        get() = threadLocalEventLoop.getOrSet { ThreadEventLoop(Thread.currentThread()) }
}
