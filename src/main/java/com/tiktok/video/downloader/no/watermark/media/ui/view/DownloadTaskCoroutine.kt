/*
 * Stores a download task's size and progress on the IO dispatcher, then refreshes its notification
 * and broadcasts it. The media entity is looked up in the binder's map by the task's tag, once
 * inside the IO block to set size, state 2 and progress and insert the row, and again afterwards
 * to notify and broadcast. An unknown tag does nothing at either step.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.liulishuo.okdownload.DownloadTask
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadTaskCoroutine(
    private val binder: TikDownloadService.DownloadBinder, private val task: DownloadTask, private val fileSize: Long,
    private val downloadedSize: Long, private val service: TikDownloadService
) {
    public suspend fun run() {
        withContext(Dispatchers.IO) {
            val media = binder.mediaEntities[task.tag]
            media?.let {
                it.fileSize = fileSize
                it.state = 2
                // A zero size gives 0 instead of dividing by zero; 512 of 2048 bytes gives 51200 /
                // 2048 = 25.
                it.progress = if (fileSize == 0L) 0 else ((downloadedSize * 100) / fileSize).toInt()
                SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().insert(it)
            }
        }

        val media = binder.mediaEntities[task.tag]
        media?.let {
            DownloadNotifier.showNotification(service, task, it)
            binder.sendBroadcast(it)
        }
    }

}
