package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.appcompat.app.AppCompatDialog
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import kotlinx.coroutines.launch

/**
 * Queues the first entity, sends an event for its type, then starts its download. As the
 * download sheet's callback it hands the chosen files to [activity], which checks them and
 * reports the saved ones to [callback].
 */
class DownloadCallback(val activity: BaseActivity<*, *>, val callback: DownloadCallback2?) :
    DownloadCallback2, DownloadDialog.DownloadCallback {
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

    override fun onCopyUrl(url: String) = AppUtils.copyToClipboard(activity, url)

    /**
     * The sheet closes, then files that are neither downloading nor saved yet start.
     */
    override fun onDownload(dialog: AppCompatDialog, list: List<TTMediaEntity>) {
        dialog.dismiss()
        activity.handleExistingFiles(ArrayList(list), callback)
    }
}
