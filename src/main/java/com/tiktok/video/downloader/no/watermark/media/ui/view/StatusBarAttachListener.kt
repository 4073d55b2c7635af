package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import android.view.Window

/** Applies [StatusBarHelper.applyLightStatusBar] once the decor view is attached, then stops listening. */
class StatusBarAttachListener(private val window: Window) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        StatusBarHelper.applyLightStatusBar(window, v)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
