/*
 * Keeps one shared zero-length Continuation<Unit> array, exposed as a static field for Java
 * callers.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation

object ContinuationArrays {
    @JvmField
    val EMPTY = arrayOf<Continuation<Unit>>()
}
