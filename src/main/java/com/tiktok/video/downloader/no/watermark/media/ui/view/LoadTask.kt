package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Interface to define loading tasks
 */
interface LoadTask {

    /**
     * Get loading priority of this task
     */
    fun getLoadPriority(): Int

    /**
     * Get the hint message to display when loading error occurs
     * @return display message
     */
    fun hintOnError(): String

    /**
     * Create task dispatcher for the task
     */
    fun createDispatcher(tasks: MutableList<out LoadTask>): TaskDispatcher
}
