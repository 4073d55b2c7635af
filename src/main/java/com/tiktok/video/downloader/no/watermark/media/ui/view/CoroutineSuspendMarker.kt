/*
 * Exposes the coroutine library's suspended sentinel value through a plain property getter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineSuspendMarker {
    val suspendedMarker: Any get() = COROUTINE_SUSPENDED
}
