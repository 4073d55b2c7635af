/*
 * Opens PurchaseActivity from the exchange screen, with a PurchaseResultCallback built around the
 * same activity to handle whatever result the purchase screen returns.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow

import android.content.Intent
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseResultCallback

class OpenPurchaseAction(private val activity: ExchangeFollowerActivity) : () -> Unit {
    override fun invoke() {
        activity.launchIntent(Intent(activity, PurchaseActivity::class.java), PurchaseResultCallback(activity))
    }
}
