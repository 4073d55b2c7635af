package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.animation.ValueAnimator;

/**
 * Drives a CircleProgress animation: each frame sets the drawn fraction and the shown value from
 * the animated fraction, then redraws.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final CircleProgress view;

    public AnimationUpdater(CircleProgress view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        view.progress = fraction;
        view.value = fraction * view.maxValue;
        view.invalidate();
    }
}
