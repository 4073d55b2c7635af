package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.view.View

/**
 * The close button of the download sheet: only dismisses it.
 */
class CloseClickListener2(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
