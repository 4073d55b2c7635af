package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Context
import android.content.res.Resources

//Some methods for convert dp to pixel

object DensityUtil {
    fun dpToPixels(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Adding 0.5 rounds: 10 dp at density 2.625 gives 26.75, so 27 px.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }
}

/** This many dp in pixels, at the density of the device. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
