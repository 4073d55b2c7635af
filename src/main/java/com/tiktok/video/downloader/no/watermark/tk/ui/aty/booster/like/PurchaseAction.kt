/*
 * Opens PurchaseActivity with launchIntent and binds PurchaseResultCallback to the same exchange
 * activity, which receives the purchase screen's result.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like

import android.content.Intent
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseResultCallback

class PurchaseAction(val activity: ExchangeLikeActivity) : () -> Unit {

    override operator fun invoke() {

        activity.launchIntent(Intent(
            activity,
            PurchaseActivity::class.java
        ), PurchaseResultCallback(activity)
        )

    }
}
