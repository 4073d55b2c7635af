package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar set-up of the screens: device checks for the translucent status bar, display-cutout
 * mode, and dark or light status bar icons.
 */
object StatusBarHelper {

    /** Manufacturer and brand, lower case, e.g. "essential products essential". */
    @JvmField
    val ROM_TAGS: String = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase()

    /** MIUI's version name (system property `ro.miui.ui.version.name`); empty on other systems. */
    @JvmField
    val BRAND: String = systemProperty("ro.miui.ui.version.name")

    /** ZUK devices cannot show dark status bar icons. */
    @JvmStatic
    fun isZukRom(): Boolean = ROM_TAGS.contains("zuk")

    /** Flyme below version 8 has no standard light status bar. */
    @JvmStatic
    fun isLegacyRom(): Boolean {
        val display = Build.DISPLAY ?: return false
        val match = Regex("Flyme\\D*(\\d+)", RegexOption.IGNORE_CASE).find(display) ?: return false
        return (match.groupValues[1].toIntOrNull() ?: return false) < 8
    }

    /**
     * Once the decor view is attached (its insets are known): on a display with a cutout the
     * window is laid out into the cutout area, so the translucent status bar covers it.
     */
    @JvmStatic
    fun applyLightStatusBar(window: Window, decorView: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        if (decorView.rootWindowInsets?.displayCutout == null) return
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /** Dark status bar icons, for light screens. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** Light status bar icons, for dark screens. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** The toolbar's selected (coloured) mode: light icons. */
    @JvmStatic
    fun setSelectedStyle(activity: Activity?) = setLightStatusBar(activity)

    /** The toolbar's default (light) mode: dark icons. */
    @JvmStatic
    fun setDefaultStyle(activity: Activity?) = setDarkStatusBar(activity)

    @SuppressLint("PrivateApi")
    private fun systemProperty(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
