package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fills the download list when the page opens: the downloads not finished yet (finished ones are
 * in My Files), newest first, with the ad row put in by insertAdEntry.
 */
class ListLoadTask(
    val fragment: DownloadFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rows = withContext(Dispatchers.IO) {
            SaverDatabase.getInstance(MyApp.application).ttMediaDao().getAll()
        }
        val list = rows.orEmpty().filter { it.state != 4 }.sortedByDescending { it.createTime }
            .toMutableList()
        DownloadFragment.insertAdEntry(fragment, list)
        fragment.mRVDownloadAdapter.setList(list)
    }
}
