package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Sends one share event chosen by the download type, then shares this single item.
 */
suspend fun shareDownloadItem(item: TTMediaEntity, fragment: DownloadFragment) {
    // Download type 4 is an image, 3 is music, anything else is a video
    if (item.downloadType == 4) {
        // The event runs in the app-wide scope, not the fragment's.
        MyApp.appScope.launch(
            block = SendEventCoroutine(
                "list",
                "share_image",
                null
            )
        )
    }else if (item.downloadType == 3) {
        MyApp.appScope.launch(
            block = SendEventCoroutine(
                "list",
                "share_music",
                null
            )
        )
    }else {
        MyApp.appScope.launch(
            block = SendEventCoroutine(
                "list",
                "share_video",
                null
            )
        )
    }

    // requireContext throws if the fragment is no longer attached.
    ShareFilesHelper.shareFiles(fragment.requireContext(), listOf(item))
}

/**
 * [shareDownloadItem] as a coroutine block, which the share button of a row launches on the main
 * view model; `completion` is unused.
 */
class ShareDownloadItemCoroutine(
    val item: TTMediaEntity,
    val fragment: DownloadFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shareDownloadItem(item, fragment)
}
