package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.billing.pay.db.PriceDetails
import com.tiktok.video.downloader.no.watermark.tk.MyApp

/** Keeps the subscription prices the store reported in MyApp.skuPrices, by product id; then tells [next]. */
class SubsResponseListener(private val next: ListResultCallback?) : ListResultCallback {
    override fun onResult(success: Boolean, list: List<*>) {
        if (success) {
            for (price in list) {
                if (price is PriceDetails) {
                    MyApp.skuPrices[price.productId] = price
                }
            }
        }
        next?.onResult(success, list)
    }
}
