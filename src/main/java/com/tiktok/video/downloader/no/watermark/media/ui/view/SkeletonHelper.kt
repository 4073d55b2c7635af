package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The ad view's skeleton: the views registered in [registry] show their mask while the ad loads;
 * [hide] gives each view back what it showed before.
 */
class SkeletonHelper {

    /** What a view showed before its mask. */
    class SavedState {
        var imageDrawable: Drawable? = null
        var drawableLeft: Drawable? = null
        var drawableTop: Drawable? = null
        var drawableRight: Drawable? = null
        var drawableBottom: Drawable? = null
        var textColors: ColorStateList? = null
        var background: Drawable? = null
    }

    class Registry {
        var items: MutableMap<View, SkeletonItem>? = null
        private val states = HashMap<SkeletonItem, SavedState>()

        fun stateOf(item: SkeletonItem): SavedState = states.getOrPut(item) { SavedState() }

        fun savedStates(): Map<SkeletonItem, SavedState> = states

        fun clear() {
            items = null
            states.clear()
        }
    }

    val registry = Registry()

    fun hide() {
        for ((item, state) in registry.savedStates()) {
            val view = item.view ?: continue
            (view.background as? ShimmerDrawable)?.stop()
            if (view is ImageView) {
                view.setImageDrawable(state.imageDrawable)
            } else if (view is TextView) {
                view.setCompoundDrawables(state.drawableLeft, state.drawableTop, state.drawableRight, state.drawableBottom)
                state.textColors?.let { view.setTextColor(it) }
            }
            view.background = state.background
        }
        registry.clear()
    }

    /** Stops the shimmer sweeps while the ad view is paused. */
    fun pause() {
        registry.items?.values?.forEach { (it.view?.background as? ShimmerDrawable)?.stop() }
    }

    /** Starts the shimmer sweeps again when the ad view resumes. */
    fun resume() {
        registry.items?.values?.forEach { (it.view?.background as? ShimmerDrawable)?.start() }
    }

    companion object {
        /** The plain mask colour of a view that has no mask drawable. */
        @JvmField
        val MASK_COLOR = Color.parseColor("#E6E6E6")
    }
}
