package com.tiktok.video.downloader.no.watermark.media.ui.view

/** A click on the exit dialog's ad closes the dialog. */
class ExitAdListener(private val dialog: ExitAppDialog) : InPushAdsView.ClickListener() {
    override fun onClick() {
        dialog.dismiss()
    }
}
