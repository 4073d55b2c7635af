package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.graphics.Point

/** Other names for [AppUtils]' dp and screen helpers. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = AppUtils.dpToPx(dp)

    @JvmStatic
    fun getScreenSize(activity: Activity): Point = AppUtils.getScreenSize(activity)
}
