package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * A download update: the entity that TikDownloadService broadcast, which BaseActivity posts into
 * errorLiveData. The download page updates its row; the activity's own observer of the same
 * LiveData leaves the rows to that page.
 */
class ErrorHandler(private val fragment: DownloadFragment?) : Function1<TTMediaEntity?, Unit> {

    @Suppress("UNUSED_PARAMETER")
    constructor(activity: BaseActivity<*, *>) : this(null)

    override fun invoke(item: TTMediaEntity?) {
        if (item == null || fragment == null) return
        // Updates can arrive before the list exists (onUpdateItem catches a missing row itself).
        if (!fragment.isAdded) return
        fragment.onUpdateItem(item)
    }
}
