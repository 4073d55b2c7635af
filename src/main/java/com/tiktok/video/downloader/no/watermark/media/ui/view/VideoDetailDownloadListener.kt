/*
 * Handles media picked on a video detail screen. A single selection and clearing do nothing, while
 * a multiple selection queues only its first entity, reports that entity's download type and
 * starts downloading it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp

class VideoDetailDownloadListener : MediaSelectListener {
    override fun onSingleSelected(ttMediaEntity: TTMediaEntity) {
    }

    override fun onMultipleSelected(ttMediaEntities: ArrayList<TTMediaEntity>) {
        if (ttMediaEntities.isEmpty()) return

        GlobalDataManager.pendingMedias.add(ttMediaEntities.first())

        // Download types 1, 2 and 3 report watermark, no-watermark and music; any other value
        // reports nothing but is still downloaded.
        when (ttMediaEntities.first().downloadType) {
            1 -> MyApp.appScope.launch {
                DownloadEventReporter.report("watermark", "video_detail_choose")
            }
            2 -> MyApp.appScope.launch {
                DownloadEventReporter.report("nowatermark", "video_detail_choose")
            }
            3 -> MyApp.appScope.launch {
                DownloadEventReporter.report("music", "video_detail_choose")
            }
        }

        // Hand the first entity to the download service binder
        try {
            // Nothing starts when no binder is set, and exceptions from startDownload are printed,
            // not rethrown.
            MediaFileHelper.downloadBinder?.startDownload(ttMediaEntities.first())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
    }
}
