package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * A click on the exit dialog's ad closes the dialog. The ad view reads the load state of the
 * dialog's ad key through [PushAdClickListener.host].
 */
class ExitAdListener(private val dialog: ExitAppDialog) :
    PushAdClickListener(PushAdClickListener.Host(dialog.adInfo)) {
    override fun onClick() {
        dialog.dismiss()
    }
}
