/*
 * Handles the end of a download on the IO dispatcher. It finds the task's media entity in the
 * binder's map by tag and decides whether the download counts as finished. It then writes either
 * the final URI, state, progress and duration or a failure state, and saves the entity through the
 * media DAO. Finished non-PNG downloads also bump preference counters that feed the booster and
 * trend guides. The entity is then looked up again to refresh the notification and send a
 * broadcast.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.net.Uri
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun handleTaskEnd(
    downloadBinder: TikDownloadService.DownloadBinder,
    task: DownloadTask,
    status: EndCause,
    exception: Exception?,
    service: TikDownloadService
) {
    withContext(Dispatchers.IO) {
        var mediaEntity = downloadBinder.mediaEntities[task.tag]
        var isFinish =
            downloadBinder.mediaEntities[task.tag]
                ?.let {
                    // && binds tighter than ||: a task counts as finished when completed, or when
                    // it ended with ERROR carrying this block-info message while progress was
                    // already at least 100; with progress 99 the same error counts as a failure.
                    status == EndCause.COMPLETED || it.progress >= 100 && status == EndCause.ERROR && exception?.message?.contains(
                        "The current offset on block-info isn't update correct"
                    ) == true
                }
                ?: false
        // 完成下载
        if (mediaEntity != null) {
            if (isFinish) {
                var path = task.uri.toString()
                // For file: URIs the filename is appended to form the saved path; other URIs are
                // kept as they are.
                mediaEntity.saveUri = if (path.startsWith("file:")) {
                    path + File.separator + task.filename
                } else {
                    path
                }
                mediaEntity.state = 4
                mediaEntity.progress = 100
                mediaEntity.duration = MediaFileHelper.getVideoDuration(
                    service,
                    Uri.parse(mediaEntity.saveUri)
                )
                // PNG downloads update none of the counters below.
                if (mediaEntity.fileType != "image/png") {
                    val downloadCount = AppUtils.getLong(
                        MyApp.getApplication(),
                        "DOWNLOAD_COUNT36",
                        0
                    ) + 1
                    val downloadCountEditor = AppUtils.getEditor(MyApp.getApplication())
                    downloadCountEditor.putLong("DOWNLOAD_COUNT36", downloadCount)
                    // commit() writes synchronously, which this IO block can afford.
                    downloadCountEditor.commit()
                    val downloadedCount =
                        MediaFileHelper.getDownloadedCount(service) + 1
                    val downloadedCountEditor = AppUtils.getEditor(service)
                    downloadedCountEditor.putLong("DownloadedCount", downloadedCount)
                    downloadedCountEditor.commit()
                    if (MyApp.trendEnabled) {
                        if (!MediaFileHelper.hasShowBoosterGuide(service)) {
                            MediaFileHelper.increaseDownloadedCountAfterBooster(service)
                        }
                        if (!AppUtils.getBoolean(
                                service,
                                "hasShowTrendGuide",
                                false
                            )
                        ) {
                            val downloadedCountAfterTrend =
                                AppUtils.getLong(service, "DownloadedCountAfterTrend", 0) + 1
                            val trendEditor = AppUtils.getEditor(service)
                            trendEditor.putLong("DownloadedCountAfterTrend", downloadedCountAfterTrend)
                            trendEditor.commit()
                        }
                    } else if (MyApp.isBoosterUnlocked()) {
                        // boosterUnlocked
                        if (!MediaFileHelper.hasShowBoosterGuide(service)) {
                            MediaFileHelper.increaseDownloadedCountAfterBooster(service)
                        }
                    } else {
                        // With neither trend nor booster unlocked, enableBooster is called on
                        // every qualifying download once the count is 3 or more, checked after the
                        // increment above.
                        if (MediaFileHelper.getDownloadedCount(service) >= 3) {
                            MyApp.enableBooster()
                        }
                    }
                }
            } else {
                // Any unfinished end other than CANCELED, errors included, gets state 5.
                if (status == EndCause.CANCELED) {
                    mediaEntity.state = 3
                } else {
                    mediaEntity.state = 5
                }
            }
            // Saved whether the download finished or failed.
            SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().update(mediaEntity)
        }
        // Read again from the map so the notification and broadcast use its current entry.
        mediaEntity =
            downloadBinder.mediaEntities[task.tag]
        // 更新通知
        if (mediaEntity != null) {
            DownloadNotifier.showNotification(service, task, mediaEntity)
            downloadBinder.sendBroadcast(mediaEntity)
        }
    }
}
