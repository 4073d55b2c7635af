/*
 * Ties an image view's lifetime to an animation. When the animation ends, the view is detached,
 * the whole animator set is cancelled and the end callback runs.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.support.v4.app.INotificationSideChannel
import android.view.ViewGroup
import android.widget.ImageView

class ViewRemovingAnimatorListener(
    val view: ImageView,
    val animatorSet: AnimatorSet,
    val onEnd: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        INotificationSideChannel._Parcel.q2(view, false)
    }

    /**
     * The view is hidden (GONE), then detached from its parent if it still has one.
     */
    override fun onAnimationEnd(animation: Animator) {
        INotificationSideChannel._Parcel.q2(view, true)
        view.parent?.run {
            // A parent that is not a ViewGroup, or a failed removal, is only printed, so the set
            // is still cancelled and onEnd still runs.
            try {
                (this as ViewGroup).removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        animatorSet.cancel()
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
