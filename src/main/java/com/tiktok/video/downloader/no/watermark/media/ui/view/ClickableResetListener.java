/*
 * Restores a view's clickable state and clears its animating flag when an animation ends or is
 * cancelled; start and repeat events do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.animation.Animator;

public final class ClickableResetListener implements Animator.AnimatorListener {
    public final AnimationHelper host;

    public ClickableResetListener(AnimationHelper host) {
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel and end apply the same reset, so running both for one animation leaves the same
        // final state.
        this.host.view.setClickable(this.host.view.clickableAfterAnimation);
        this.host.view.animating = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.host.view.setClickable(this.host.view.clickableAfterAnimation);
        this.host.view.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
