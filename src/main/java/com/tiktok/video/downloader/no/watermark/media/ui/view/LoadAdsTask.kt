package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Puts the ad row of the download list in or out again (insertAdEntry decides) and shows the
 * list.
 */
class LoadAdsTask(
    val fragment: DownloadFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = fragment.mRVDownloadAdapter.data.toMutableList()
        DownloadFragment.insertAdEntry(fragment, list)
        fragment.mRVDownloadAdapter.setList(list)
    }
}
