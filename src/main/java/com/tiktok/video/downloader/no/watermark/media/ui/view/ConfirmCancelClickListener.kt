package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View

/**
 * "Yes" of the cancel-download dialog: the listener hears it, then the dialog closes.
 */
class ConfirmCancelClickListener(val dialog: CancelDownloadDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onPositive()
        dialog.dismiss()
    }
}
