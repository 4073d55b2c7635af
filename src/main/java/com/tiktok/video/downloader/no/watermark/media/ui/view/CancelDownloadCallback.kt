package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * "Yes" in the cancel dialog of an unfinished row: the download stops, what it saved so far and
 * its database row go, and the row leaves the list.
 */
class CancelDownloadCallback(
    val fragment: DownloadFragment,
    val ttMedia: TTMediaEntity,
    val position: Int
) : DialogCallback {
    override fun onPositive() {
        val key = MediaFileHelper.buildEntityKey(ttMedia)
        val binder = MediaFileHelper.downloadBinder
        // The entity leaves the service before its task is cancelled, so the end of that task
        // reports nothing (handleTaskEnd skips a task without an entity).
        val entity = binder?.mediaEntities?.remove(key) ?: ttMedia
        binder?.taskInfos?.remove(key)?.cancel()
        fragment.mainViewModel.launchCoroutine {
            withContext(Dispatchers.IO) {
                MediaFileHelper.deleteFiles(listOf(entity), MyApp.application)
            }
            DeleteItemCallback.removeRow(fragment, ttMedia)
        }
    }
}
