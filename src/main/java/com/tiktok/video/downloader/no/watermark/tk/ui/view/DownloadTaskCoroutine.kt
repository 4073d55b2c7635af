package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallbacks
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadNotifier
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService

internal fun TikDownloadService.downloadTaskCoroutine(
    task: DownloadTask,
    ttMedia: TTMediaEntity,
    binder: TikDownloadService.DownloadBinder
) {
    DownloadNotifier.showNotification(this, task, ttMedia)
    binder.notifyQueued(ttMedia)
    task.replaceListener(DownloadCallbacks(binder.service, binder))
    val dispatcher = OkDownload.with().downloadDispatcher()
    // The dispatcher queues the task only when it is neither completed nor already known to it,
    // and keeps its ready queue sorted.
    dispatcher.enqueue(task)
}
