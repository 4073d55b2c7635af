package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.android.billingclient.api.Purchase

/** Hears a store purchase flow: the wait dialog, then whether the purchase went through. */
interface BillingPurchaseCallback {
    fun showCancelDialog()

    fun onPurchasesUpdated(isSuccess: Boolean, purchase: Purchase)
}
