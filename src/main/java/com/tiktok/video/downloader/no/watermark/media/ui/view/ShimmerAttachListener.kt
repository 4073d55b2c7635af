package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View

/** Sweeps the shimmer while its view is attached, and stops it when the view goes. */
class ShimmerAttachListener(private val drawable: ShimmerDrawable) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        drawable.start()
    }

    override fun onViewDetachedFromWindow(v: View) {
        drawable.stop()
    }
}
