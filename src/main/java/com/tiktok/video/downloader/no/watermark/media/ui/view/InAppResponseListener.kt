package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.billing.pay.db.PriceDetails
import com.tiktok.video.downloader.no.watermark.tk.MyApp

/** Keeps the one-time product prices the store reported in MyApp.skuPricesBackup, by product id; then tells [next]. */
class InAppResponseListener(private val next: ListResultCallback?) : ListResultCallback {
    override fun onResult(success: Boolean, list: List<*>) {
        if (success) {
            for (price in list) {
                if (price is PriceDetails) {
                    MyApp.skuPricesBackup[price.productId] = price
                }
            }
        }
        next?.onResult(success, list)
    }
}
