/*
 * A context element that can wrap each continuation and later release it. Its Key companion lets a
 * CoroutineContext lookup find it by this type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface CoroutineInterceptor : CoroutineContext.Element {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * The context key of this interceptor.
     */
    companion object Key : CoroutineContext.Key<CoroutineInterceptor>
}
