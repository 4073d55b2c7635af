package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** After the TikTok login: a logged-in user goes on to the storage permission. */
class LoginResultCallback(private val fragment: BatchMultiFragment) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn && MyApp.getInstance().isLoggedIn()) fragment.checkDownloadPermission()
    }
}
