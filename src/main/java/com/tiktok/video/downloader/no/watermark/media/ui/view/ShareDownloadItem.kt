package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * Sends one share event chosen by the download type, then shares this single item.
 */
suspend fun shareDownloadItem(item: TTMediaEntity, fragment: DownloadFragment) {
    // Download type 4 is an image, 3 is music, anything else is a video
    if (item.downloadType == 4) {
        // The event runs in the app-wide scope, not the fragment's.
        launch(
            MyApp.appScope,
            block = SendEventCoroutine(
                "list",
                "share_image",
                null
            )
        )
    }else if (item.downloadType == 3) {
        launch(
            MyApp.appScope,
            block = SendEventCoroutine(
                "list",
                "share_music",
                null
            )
        )
    }else {
        launch(
            MyApp.appScope,
            block = SendEventCoroutine(
                "list",
                "share_video",
                null
            )
        )
    }

    // requireContext throws if the fragment is no longer attached.
    ShareFilesHelper.shareFiles(fragment.requireContext(), AppUtils.listOf(item))
}
