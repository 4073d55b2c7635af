/*
 * Pads a dialog's decor view at the bottom by the navigation bar's height each time window insets
 * arrive, keeping its other padding.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps a bottom dialog's content clear of the navigation bar. */
object WindowInsetsUtils {
    @JvmStatic
    fun applyTo(dialog: Dialog, context: Context) {
        // Returns without a listener when the dialog has no window.
        val decorView = dialog.window?.decorView ?: return
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
            insets
        }
    }
}
