package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils

/**
 * Loads the cached device coins from preferences when not yet loaded.
 */
suspend fun BoosterVM.loadDeviceCoins():Long{
    // Zero also means "not loaded", so a real zero balance rereads preferences on every call.
    if (AppState.mCoins == 0L) {
        AppState.mCoins = AppUtils.getSpLong(AppState.mContext, "DEVICE_COINS", 0L)
    }
    return AppState.mCoins
}
