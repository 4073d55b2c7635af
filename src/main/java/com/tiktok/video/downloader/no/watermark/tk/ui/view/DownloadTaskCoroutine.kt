package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import java.util.Collections

internal fun TikDownloadService.downloadTaskCoroutine(
    task: DownloadTask,
    ttMedia: TTMediaEntity?,
    binder: TikDownloadService.DownloadBinder
) {
    DownloadNotifier.showNotification(this, task, ttMedia)
    binder.notifyQueued(ttMedia)
    task.listener = DownloadCallbacks(binder.service, binder)
    val dispatcher = DownloadManager.getInstance().dispatcher
    // busyCount is raised before taking the lock and lowered after it, so the dispatcher reads as
    // busy while this task is enqueued.
    dispatcher.busyCount.incrementAndGet()
    synchronized(dispatcher) {
        val message = "enqueueLocked for single task: $task"
        // Only queue the task when it is neither completed nor already known to the dispatcher
        if (!dispatcher.handleCompleted(task) &&
            !dispatcher.hasConflict(task, dispatcher.readyCalls, null, null) &&
            !dispatcher.hasConflict(task, dispatcher.runningCalls, null, null) &&
            !dispatcher.hasConflict(task, dispatcher.syncCalls, null, null)
        ) {
            val size = dispatcher.readyCalls.size
            dispatcher.addToReady(task)
            // Sort only if addToReady actually grew readyCalls, keeping it ordered.
            if (size != dispatcher.readyCalls.size) {
                Collections.sort(dispatcher.readyCalls)
            }
        }
    }
    dispatcher.busyCount.decrementAndGet()
}
