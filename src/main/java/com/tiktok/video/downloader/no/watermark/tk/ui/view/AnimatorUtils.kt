/*
 * Builds unstarted animators for a view: a uniform scale, a fade, and a move between two other
 * views' places on screen. Each has its duration set, and the caller starts it.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** Animators of the batch paste screen. */
object AnimatorUtils {

    /**
     * X and Y scale run together from the same values, so the view keeps its proportions.
     */
    fun scaleAnimator(view: View, duration: Long, from: Float, to: Float): Animator = AnimatorSet().apply {
        playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to), ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to))
        this.duration = duration
    }

    fun alphaAnimator(view: View, duration: Long, from: Float, to: Float): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration)

    /** Moves [view] from where [from] is to where [to] is (their places on screen). */
    fun sharedElementAnimator(view: View, duration: Long, from: View, to: View): Animator {
        // The move is the offset between the two views' top-left corners: from at (100, 200) and
        // to at (300, 250) move the view by (200, 50).
        val a = IntArray(2).also { from.getLocationOnScreen(it) }
        val b = IntArray(2).also { to.getLocationOnScreen(it) }
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, (b[0] - a[0]).toFloat()),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, (b[1] - a[1]).toFloat())
            )
            this.duration = duration
        }
    }
}
