package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * A change of the device network (networkAvailable) makes the main view model check the
 * connection again, which updates statusLiveData and the global network flag.
 */
class NetworkHandler(val fragment: DownloadFragment) : Function1<Boolean?, Unit> {
    override fun invoke(available: Boolean?) {
        val context = fragment.context ?: return
        fragment.mainViewModel.updateNetworkStatus(context)
    }
}
