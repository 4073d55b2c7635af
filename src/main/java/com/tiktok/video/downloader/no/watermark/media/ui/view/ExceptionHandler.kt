/*
 * Coroutine-context element, found through its companion Key, that receives an uncaught exception
 * together with its context. It may throw reflection exceptions.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext
import java.lang.reflect.InvocationTargetException

public interface ExceptionHandler : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
