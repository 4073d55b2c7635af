/*
 * Keeps a running coin balance in the session, loading it from stored preferences on first use and
 * saving every change back.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils

fun addCoins(coins: Long): Long {
    // A zero balance counts as not yet loaded, so it is reread from storage.
    if (AppSession.deviceCoins==0L) {
        AppSession.deviceCoins = AppUtils.getLong(AppSession.context, "DEVICE_COINS", 0)
    }
    AppSession.deviceCoins += coins
    AppUtils.putLong(AppSession.context, "DEVICE_COINS", AppSession.deviceCoins )
    return AppSession.deviceCoins
}
