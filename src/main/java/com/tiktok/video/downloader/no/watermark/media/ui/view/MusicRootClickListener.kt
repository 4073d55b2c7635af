package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * A tap anywhere on the music row of an image post toggles its check box.
 */
class MusicRootClickListener(val dialog: DownloadDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.musicSelect.isChecked = !dialog.binding.musicSelect.isChecked
    }
}
