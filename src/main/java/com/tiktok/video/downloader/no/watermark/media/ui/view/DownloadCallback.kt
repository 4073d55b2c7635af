package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp

/**
 * Queues the first entity, sends an event for its type, then starts its download.
 */
class DownloadCallback : DownloadCallback2 {
    override fun onEntityReady(ttMediaEntity: TTMediaEntity) {}
    /**
     * An empty list returns before anything is queued or logged. Entities after the first are
     * ignored.
     */
    override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
        if (ttMediaEntities.isEmpty()) return
        GlobalDataManager.pendingMedias.add(ttMediaEntities.first())
        when (ttMediaEntities.first().downloadType) {
            1 -> {
                MyApp.appScope.launch( block = SendEventCoroutine("watermark", "video_detail_choose", null))
            }
            2 -> {
                MyApp.appScope.launch( block = SendEventCoroutine("nowatermark", "video_detail_choose", null))
            }
            3 -> {
                MyApp.appScope.launch( block = SendEventCoroutine("music", "video_detail_choose", null))
            }
        }
        // Download failures are only printed, never rethrown to the caller.
        try {
            MediaFileHelper.downloadBinder?.startDownload(ttMediaEntities.first())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onNoResult() = Unit
}
