/*
 * Hides the shown profile by setting profileLiveData to null.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

fun BoosterVM.findUserClearProfile() {
    profileLiveData.value = null
}
