/*
 * Declares the sending side of a channel: suspending and non-suspending sends, close, and
 * notification when closed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface SendChannel<in E> {
    suspend fun sendSuspend(element: E)
    fun offer(element: E): Boolean
    fun trySendElement(element: E): Any
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    fun isClosedForSend(): Boolean
    fun closeChannel(cause: Throwable? = null): Boolean
}
