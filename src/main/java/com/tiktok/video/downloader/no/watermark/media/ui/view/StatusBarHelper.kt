package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar icon colours of the app's screens, and the ROM facts that decide how they are set.
 * A "light" status bar has dark icons for a light background; a dark one has light icons.
 */
object StatusBarHelper {
    /** Maker, brand and build display of this device, lower case, for ROM checks. */
    @JvmField
    val ROM_TAGS: String = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.DISPLAY}".lowercase()

    /** The brand of a ROM that has its own light status bar before Android M, else "". */
    @JvmField
    val BRAND: String = when {
        ROM_TAGS.contains("miui") || ROM_TAGS.contains("xiaomi") -> "xiaomi"
        ROM_TAGS.contains("flyme") || ROM_TAGS.contains("meizu") -> "meizu"
        else -> ""
    }

    @JvmStatic
    fun isZukRom(): Boolean = Build.MODEL?.lowercase()?.contains("zuk") == true

    /** Before Lollipop the status bar colour can't be set, only made translucent. */
    @JvmStatic
    fun isLegacyRom(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun applyLightStatusBar(window: Window, view: View) {
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setDarkStatusBar(activity: Activity?) = setIcons(activity, dark = true)

    @JvmStatic
    fun setLightStatusBar(activity: Activity?) = setIcons(activity, dark = false)

    /** The toolbar's selected mode has a dark background: light icons. */
    @JvmStatic
    fun setSelectedStyle(activity: Activity?) = setIcons(activity, dark = false)

    @JvmStatic
    fun setDefaultStyle(activity: Activity?) = setIcons(activity, dark = true)

    private fun setIcons(activity: Activity?, dark: Boolean) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}

/** Applies the light status bar once the window's decor view is attached. */
class StatusBarAttachListener(private val window: Window) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        StatusBarHelper.applyLightStatusBar(window, v)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
