/*
 * Logs the "input_username" event for followers only while the stored "FIRST_TIME_INPUT_USERNAME"
 * flag, which defaults to true, is still set. The flag is cleared before the event is logged, and
 * the UserEntity argument is never read.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity

object FirstInputTracker : (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        if (AppUtils.prefBoolean(MyApp.application, "FIRST_TIME_INPUT_USERNAME", true)) {
            AppUtils.putPrefBoolean(MyApp.application, "FIRST_TIME_INPUT_USERNAME", false)
            Analytics.logEvent("input_username", "followers")
        }
    }

}
