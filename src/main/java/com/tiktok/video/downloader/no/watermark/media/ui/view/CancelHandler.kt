/*
 * Abstract linked-list node that is also a (Throwable?) -> Unit callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class CancelHandler : LinkedListNode(), (Throwable?) -> Unit {
    abstract fun handleThrowable(cause: Throwable)
}
