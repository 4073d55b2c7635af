/*
 * Runs startup housekeeping: clears temporary data on the IO dispatcher, raises the stored launch
 * count by one, then calls AdPreloader.getAllMusicMedias.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun globalConfigCoroutine() {
    val app = MyApp.getApplication()
    withContext(Dispatchers.IO) {
        ClearTempData(app)
    }
    // Count app launches in the preferences
    val AppLaunchCount = AppUtils.getPrefLong(app, "LauncherCount", 0) + 1
    val edit = AppUtils.getPrefEditor(app)
    edit.putLong("LauncherCount", AppLaunchCount)
    // commit writes synchronously, so a stored 4 is saved as 5 before the next step, and a first
    // launch stores 1.
    edit.commit()
    AdPreloader.getAllMusicMedias()
}
