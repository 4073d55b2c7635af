/*
 * GuidePage holds what one step draws. GuideBuilder puts the steps into one full-size FrameLayout
 * added over the activity's content view. show creates that layer and opens page 0, and each
 * page's taps call showNextPage until the last page ends in remove. The overlay field is non-null
 * exactly while a guide is on screen, and show, showPage and remove each check it first.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

/** One page of a [GuideBuilder] overlay. */
class GuidePage {
    @ColorInt
    var backgroundColor: Int = 0

    @LayoutRes
    var layoutResId: Int = 0

    /** Views of the page's layout whose tap moves on; with none, a tap anywhere does. */
    var clickToDismissIds: IntArray = IntArray(0)
    var onLayoutInflatedListener: OnLayoutInflatedListener? = null

    fun interface OnLayoutInflatedListener {
        fun onLayoutInflated(view: View, controller: GuideBuilder)
    }
}

/**
 * A guide laid over [activity]'s content view, one [GuidePage] after the other; after the last
 * page it goes away. Unless [alwaysShow], a guide shows once per [label].
 */
class GuideBuilder(val activity: Activity) {
    /**
     * The key of the shown flag in guide_shown; guides with the same label share one flag.
     */
    var label: String = ""
    var alwaysShow: Boolean = false
    var onGuideChangedListener: OnGuideChangedListener? = null
    val guidePages: MutableList<GuidePage> = ArrayList()

    private var overlay: FrameLayout? = null
    /**
     * Stays -1 until the first page is shown; showNextPage adds one to it.
     */
    private var pageIndex = -1

    interface OnGuideChangedListener {
        fun onShowed(controller: GuideBuilder)
        fun onRemoved(controller: GuideBuilder)
    }

    fun show() {
        if (overlay != null || guidePages.isEmpty()) return
        val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!alwaysShow && prefs.getBoolean(label, false)) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The flag is set only once a content view is found, and before any page is drawn.
        prefs.edit().putBoolean(label, true).apply()
        val layer = FrameLayout(activity)
        // A clickable layer consumes the touches, so the screen below cannot be tapped while the
        // guide is up.
        layer.isClickable = true
        content.addView(
            layer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        overlay = layer
        onGuideChangedListener?.onShowed(this)
        showPage(0)
    }

    /** Shows the next page, or removes the guide after the last one. */
    fun showNextPage() {
        // With three pages, index 2 is the last one: 2 + 1 < 3 fails, so the guide is removed.
        if (pageIndex + 1 < guidePages.size) showPage(pageIndex + 1) else remove()
    }

    fun remove() {
        val layer = overlay ?: return
        // Cleared first, so a second remove returns at once and show may run again.
        overlay = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        onGuideChangedListener?.onRemoved(this)
    }

    private fun showPage(index: Int) {
        val layer = overlay ?: return
        pageIndex = index
        val page = guidePages[index]
        layer.removeAllViews()
        layer.setBackgroundColor(page.backgroundColor)
        val view = LayoutInflater.from(activity).inflate(page.layoutResId, layer, false)
        layer.addView(view)
        val next = View.OnClickListener { showNextPage() }
        if (page.clickToDismissIds.isEmpty()) {
            layer.setOnClickListener(next)
        } else {
            // This clears the previous page's layer listener, so only the listed views move the
            // guide on; ids missing from the layout are skipped.
            layer.setOnClickListener(null)
            for (id in page.clickToDismissIds) view.findViewById<View>(id)?.setOnClickListener(next)
        }
        // Runs last, so click listeners it sets on the page's views replace the ones set above.
        page.onLayoutInflatedListener?.onLayoutInflated(view, this)
    }

    companion object {
        private const val PREFS_NAME = "guide_shown"
    }
}
