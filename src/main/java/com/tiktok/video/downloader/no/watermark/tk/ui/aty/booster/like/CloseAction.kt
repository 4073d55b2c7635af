/*
 * Sets result code 204 on the exchange screen, then leaves it through onBackPressed.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like

class CloseAction(val activity: ExchangeLikeActivity) : () -> Unit {

    override operator fun invoke() {
        activity.setResult(204)
        activity.onBackPressed()
    }
}
