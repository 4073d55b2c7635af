/*
 * Inside the view model's execute block, loads stored purchases from the booster database and
 * passes each one to handlePurchase. A null list skips the loop.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

suspend fun handleUnverifiedPurchase(vm: BoosterVM) {
    vm.execute {
        val db = BoosterDatabase.getInstance(MyApp.application)
        db.authorDao().getPurchases()?.forEach { purchase ->
            vm.handlePurchase(purchase)
        }
    }
}
