/*
 * Sends a purchase's package, product, token, order and user id to the server for an order check
 * and returns the raw response, which may be null.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiBoosterManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiResponse
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseInfo

suspend fun BoosterVM.purchaseResult(purchase: PurchaseInfo): ApiResponse<*>? {
    return ApiBoosterManager.googleCheckOrder(
        purchase.packageName,
        purchase.productId,
        purchase.purchaseToken,
        purchase.orderId,
        purchase.userId, 0
    )
}
