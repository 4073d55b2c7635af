package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.android.billingclient.api.Purchase

/** Hears how a store purchase started by [AppConfig.launchPurchase] ended. */
interface BillingListener {
    fun onComplete()

    fun onPurchaseResult(isSuccess: Boolean, purchase: Purchase?)
}
