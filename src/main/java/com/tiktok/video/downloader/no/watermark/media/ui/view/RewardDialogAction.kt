/*
 * Opens the account page for the booster view model. Stored accounts are read on the IO side, then
 * the page shows them with the current account.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

suspend fun BoosterVM.showExchangeAccount(activity: Activity, account: UserEntity?, tab: String) {

    val allAccount = withIo {
        // A null result becomes an empty list, so the page always gets a list.
        BoosterDatabase.getInstance(MyApp.getApplication()).topicDao().getAll() ?: emptyList()
    }

    AccountBoosterPage(activity, account, allAccount, AccountSelectionListener(this, tab)).show()
}
