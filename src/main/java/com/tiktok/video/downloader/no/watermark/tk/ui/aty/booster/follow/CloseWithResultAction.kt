/*
 * Sets result code 204 on the exchange screen, then runs its normal back-press handling.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow

class CloseWithResultAction(private val activity: ExchangeFollowerActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(204)
        activity.onBackPressed()
    }

}
