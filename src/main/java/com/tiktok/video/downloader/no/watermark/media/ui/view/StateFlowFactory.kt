/*
 * Creates value flows, storing a null start value as the NULL symbol instead.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object StateFlowFactory {
    val NONE = Symbol("NONE")
    val PENDING = Symbol("PENDING")

    fun <T> createStateFlow(plainValue: T?): MutableValueFlow<T> {
        return ValueFlowImpl(plainValue ?: NullSymbolHolder.NULL)
    }
}
