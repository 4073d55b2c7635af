package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext

/**
 * Receives a coroutine's outcome. T is contravariant because values are only consumed.
 */
interface Continuation2<in T> {
    /**
     * The context of the coroutine this continuation belongs to.
     */
    public val context: CoroutineContext

    /**
     * Resumes the coroutine with the given [result].
     */
    public fun resumeWith(result: Result<T>)
}
