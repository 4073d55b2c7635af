/*
 * Single-argument function that returns a coroutine context element if it is a
 * CloseableDispatcher, and null for any other element.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object InstanceCastFunction : Lambda<CloseableDispatcher?>(1),
    Function1<CoroutineContext.Element, CloseableDispatcher?> {
    override fun invoke(element: CoroutineContext.Element): CloseableDispatcher? =
        element as? CloseableDispatcher
}
