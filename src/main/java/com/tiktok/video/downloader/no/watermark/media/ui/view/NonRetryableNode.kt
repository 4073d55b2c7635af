/*
 * A ListNode whose canRetry always returns false for subclasses.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class NonRetryableNode: ListNode() {
    override fun canRetry(): Boolean {
        return false
    }
}
