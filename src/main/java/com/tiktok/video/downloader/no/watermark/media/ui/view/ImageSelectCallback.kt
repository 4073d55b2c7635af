package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * Runs whenever the chosen images of an image post change: the download button is active while
 * any image or the music is chosen, and "select all" shows selected when every image and the
 * music are chosen.
 */
class ImageSelectCallback(val dialog: DownloadDialog, val ttMedia: TTMediaEntity) :
    Function1<List<String>, Unit> {
    override fun invoke(selectedUrls: List<String>) {
        val musicChecked = dialog.binding.musicSelect.isChecked
        dialog.binding.tvDownload.isActivated = selectedUrls.isNotEmpty() || musicChecked
        dialog.binding.selectAll.isSelected =
            selectedUrls.size == (ttMedia.imagesUrlList?.size ?: 0) && musicChecked
    }
}
