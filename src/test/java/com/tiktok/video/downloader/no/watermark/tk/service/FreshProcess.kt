package com.tiktok.video.downloader.no.watermark.tk.service

import com.liulishuo.okdownload.OkDownload
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitializer
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Robolectric starts a new Application for each test inside one JVM: what the app keeps for the
 * life of its process (the download engine, the ad layer's launch screen) is put back as a new
 * process has it.
 */
object FreshProcess {
    fun reset() {
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        DownloadDialog.currentDialog = null
        AdInitializer.host = null
        AdInitializer.ready.set(false)
        (AdInitializer::class.java.getDeclaredField("following").apply { isAccessible = true }
            .get(null) as AtomicBoolean).set(false)
    }
}
