package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Runs when the user backs out of the purchase dialog: the dialog is forgotten. */
object CancelCallback : () -> Unit {
    override fun invoke() {
        RewardAd.dismiss()
    }
}
