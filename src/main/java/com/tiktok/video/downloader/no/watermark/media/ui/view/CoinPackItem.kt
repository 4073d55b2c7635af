package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.billing.pay.db.PriceDetails

/**
 * A coin pack of the coin shop: its store product, the coins it gives, the fallback price texts
 * (shown until the store's price is known) and the store's price.
 */
data class CoinPackItem(
    val productId: String,
    val coins: Long,
    val price: String,
    val originalPrice: String,
    val discount: String,
    val priceDetails: PriceDetails?,
    val isSelected: Boolean = false
) {
    /** The larger packs show their struck-through original price. */
    val showOriginalPrice: Boolean get() = isSelected
}
