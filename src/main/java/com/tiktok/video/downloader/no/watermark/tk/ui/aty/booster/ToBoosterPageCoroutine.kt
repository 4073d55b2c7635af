/*
 * Switches the booster screen's page by setting the page live data.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

suspend fun BoosterVM.toBoosterPage(page: Int) {
    mPageLiveData.value = page
}
