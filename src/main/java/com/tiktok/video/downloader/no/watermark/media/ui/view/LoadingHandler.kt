package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * While a link is being parsed (the activity shows the loading dialog) the download button
 * takes no second tap.
 */
class LoadingHandler(val fragment: DownloadFragment) : Function1<Boolean?, Unit> {
    override fun invoke(loading: Boolean?) {
        fragment.binding.tvDownload.isEnabled = loading != true
    }
}
