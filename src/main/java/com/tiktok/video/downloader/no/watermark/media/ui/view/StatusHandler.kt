package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * The network state of the main view model (statusLiveData): once the device is online again,
 * the ad row of the download list is brought up to date.
 */
class StatusHandler(val fragment: DownloadFragment) : Function1<Boolean?, Unit> {
    override fun invoke(online: Boolean?) {
        if (online == true) {
            DownloadFragment.refreshAds(fragment)
        }
    }
}
