/*
 * Wraps a given coroutine context as a CoroutineScope.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScope(context: CoroutineContext) : CoroutineScope {
    /**
     * The context is kept exactly as passed; no Job or dispatcher is added.
     */
    override val coroutineContext: CoroutineContext = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
