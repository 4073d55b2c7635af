package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.widget.CompoundButton
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * The "remove watermark" box of a video. DownloadClickListener reads the box when the download
 * button is tapped, so a change needs nothing more here.
 */
class RemoveWatermarkCheckListener(val ttMedia: TTMediaEntity, val dialog: DownloadDialog) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) = Unit
}
