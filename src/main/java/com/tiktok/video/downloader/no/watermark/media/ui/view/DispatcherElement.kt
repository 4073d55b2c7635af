/*
 * Marker coroutine context element, looked up in a context through its companion Key.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class DispatcherElement : AbstractCoroutineContextElement(Key) {
    public companion object Key : CoroutineContext.Key<DispatcherElement>
}
