package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class PrioritizedTask : Comparable<Any>, Runnable {

    /**
     * @return priority of the task, higher value represents higher priority
     */
    abstract val priority: Int

    override operator fun compareTo(other: Any): Int {
        // Reversed comparison, so higher priority sorts first; against any non-PrioritizedTask
        // this always compares as smaller.
        return if (other is PrioritizedTask) {
            (other.priority).compareTo(priority)
        } else -1
    }
}
