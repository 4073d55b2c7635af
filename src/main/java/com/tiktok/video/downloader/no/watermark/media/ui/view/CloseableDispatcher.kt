/*
 * Coroutine dispatcher that can also be closed, and that exposes the Executor its subclasses run
 * work on.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable
import java.util.concurrent.Executor

public abstract class CloseableDispatcher : CoroutineDispatcher(), Closeable {
    abstract val executor: Executor
}
