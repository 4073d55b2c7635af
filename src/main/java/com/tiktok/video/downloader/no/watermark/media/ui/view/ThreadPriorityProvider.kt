package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Implementations convert the app's priority levels into Android thread priority values.
 */
internal interface ThreadPriorityProvider {
    /**
     * Provides an Android thread priority for the given [ThreadPriority].
     */
    fun makeAndroidThreadPriority(priority: ThreadPriority): Int
}
