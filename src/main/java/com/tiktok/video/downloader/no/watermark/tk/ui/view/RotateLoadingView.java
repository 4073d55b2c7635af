/*
 * Spins the whole layout around its centre with a RotateAnimation. The duration, repeat count and
 * autoStart flag come from XML attributes. With autoStart, the spin starts at construction if the
 * view is visible, again when window focus returns, and whenever the view is set visible. Hiding
 * the view or the screen turning off clears the animation.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.R;

public final class RotateLoadingView extends ConstraintLayout {
    /**
     * Milliseconds for one full 360° turn.
     */
    public int duration = 1000;
    public boolean autoStart = true;
    /**
     * -1 equals Animation.INFINITE. Any other value counts extra repeats after the first turn.
     */
    public int repeatCount = -1;

    public RotateLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Reads autoStart, duration and repeatCount by their styleable index. Attributes not set
        // keep the field defaults.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RotateLoadingView);
        int indexCount = obtainStyledAttributes.getIndexCount();
        if (indexCount > 0) {
            int i = 0;
            // Visits each set attribute index from 0 to indexCount-1 once.
            while (true) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index != R.styleable.RotateLoadingView_autoStart) {
                    if (index != R.styleable.RotateLoadingView_duration) {
                        if (index == R.styleable.RotateLoadingView_repeatCount) {
                            this.repeatCount = obtainStyledAttributes.getInteger(index, this.repeatCount);
                        }
                    } else {
                        this.duration = obtainStyledAttributes.getInteger(index, this.duration);
                    }
                } else {
                    this.autoStart = obtainStyledAttributes.getBoolean(index, this.autoStart);
                }
                if (i < indexCount - 1) {
                    i++;
                } else {
                    break;
                }
            }
        }
        // The TypedArray must be recycled once it has been read.
        obtainStyledAttributes.recycle();
        // 0 is View.VISIBLE.
        if (getVisibility() == 0 && this.autoStart) {
            startRotation();
        }
    }

    public final void startRotation() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots put the rotation at the view's
        // own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration((long) this.duration);
        // Keeps the final angle after a finite repeat count runs out.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(this.repeatCount);
        // Each call replaces any running rotation with a new one that starts again at 0°.
        startAnimation(rotateAnimation);
    }

    @Override
    public void onScreenStateChanged(int i) {
        super.onScreenStateChanged(i);
        // 0 is View.SCREEN_STATE_OFF. Nothing here restarts on screen-on; the spin comes back
        // through focus or visibility.
        if (i == 0) {
            clearAnimation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Regaining focus restarts the spin from 0° even if it was already running.
        if (z && this.autoStart && getVisibility() == 0) {
            startRotation();
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        if (this.autoStart) {
            if (i == 0) {
                startRotation();
            } else {
                clearAnimation();
            }
        } else if (i != 0) {
            clearAnimation();
        }
    }
}
