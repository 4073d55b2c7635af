package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * "Download music" of a video in the download sheet: a clone of the entity that downloads the
 * music as audio/mp3 (download type 3); the entity itself is left as it is.
 */
class DownloadMusicClickListener(val ttMedia: TTMediaEntity, val dialog: DownloadDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val copy = ttMedia.clone()
        copy.downloadType = 3
        copy.link = copy.musicUrl
        copy.fileType = "audio/mp3"
        copy.linkCover = copy.musicCover
        // Built last, from the fields set above.
        copy.entityId = MediaFileHelper.buildFileKey(copy)
        dialog.callback.onDownload(dialog, listOf(copy))
    }
}
