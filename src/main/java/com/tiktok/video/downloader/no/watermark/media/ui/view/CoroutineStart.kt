/*
 * Lists the four ways a coroutine builder may start its coroutine.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public enum class CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
