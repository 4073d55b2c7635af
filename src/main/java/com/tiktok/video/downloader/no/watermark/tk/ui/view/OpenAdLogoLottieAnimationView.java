/*
 * Makes the view pulse by shrinking its width. The constructor builds one scaleX animator from 1.0
 * to 0.9 and starts it, and it runs until the view is detached. scaleY is never animated.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class OpenAdLogoLottieAnimationView extends AppCompatImageView {
    public ObjectAnimator scaleAnimator;

    public OpenAdLogoLottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setScaleX(1.0f);
        setScaleY(1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f, 0.9f});
        this.scaleAnimator = ofFloat;
        ofFloat.setDuration(320);
        ObjectAnimator objectAnimator = this.scaleAnimator;
        // -1 is ValueAnimator.INFINITE, so the pulse never ends by itself.
        objectAnimator.setRepeatCount(-1);
        ObjectAnimator objectAnimator2 = this.scaleAnimator;
        // 2 is ValueAnimator.REVERSE, so each cycle goes 1.0→0.9 and then back to 1.0, 320 ms per
        // leg.
        objectAnimator2.setRepeatMode(2);
        ObjectAnimator objectAnimator3 = this.scaleAnimator;
        objectAnimator3.start();
        ObjectAnimator objectAnimator4 = this.scaleAnimator;
        objectAnimator4.addListener(new IdleAnimatorListener());
        ObjectAnimator objectAnimator5 = this.scaleAnimator;
        objectAnimator5.addUpdateListener(new ScaleUpdateListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        ObjectAnimator objectAnimator = this.scaleAnimator;
        if (objectAnimator != null) {
            // The animator repeats forever, so it is cancelled here. Otherwise it would keep
            // running after the view leaves the window.
            objectAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
