package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.res.Resources

/** Screen unit conversions. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
