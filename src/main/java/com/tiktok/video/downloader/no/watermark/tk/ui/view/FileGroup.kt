package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

/** A folder of My Files: a favourite album or an author's folder. */
interface FileGroup {
    fun getAllMedias(): ArrayList<TTMediaEntity>
}
