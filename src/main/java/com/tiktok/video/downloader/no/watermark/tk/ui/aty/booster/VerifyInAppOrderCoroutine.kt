/*
 * Applies an order check result to a purchase: success sets status 1 and credits its coins, while
 * a null or failed response sets status 2, and either way the purchase is saved to the database.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiResponse
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseInfo
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase

suspend fun BoosterVM.verifyInAppOrder(response: ApiResponse<*>?,purchase: PurchaseInfo) {
    if (response!=null && response.success) {
        purchase.status=1
        updateCoins(purchase.coins)
    }else {
        purchase.status=2
    }
    BoosterDatabase.getInstance(MyApp.application).getAuthorDao().update(purchase)
}
