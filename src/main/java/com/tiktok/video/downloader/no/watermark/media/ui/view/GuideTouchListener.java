/*
 * Touch handler for the trends player's animated guide overlay. When a touch is released, it
 * passes the clGuide layout from the activity's binding, along with true, to a helper. It returns
 * true for every touch, so the overlay consumes all touch events, including the ones before the
 * release.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.INotificationSideChannel;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class GuideTouchListener implements View.OnTouchListener {
    public final TrendsVideoPlayerActivity activity;

    public GuideTouchListener(TrendsVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TrendsVideoPlayerActivity trendsVideoPlayerActivity = this.activity;
        int i = TrendsVideoPlayerActivity.DEFAULT_INDEX;
        // Kotlin's checkNotNullParameter throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(trendsVideoPlayerActivity, "this$0");
        // 1 is MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            // getBinding must return an ActivityTrendsPlayerBinding, or this cast throws
            // ClassCastException.
            ConstraintLayout constraintLayout = ((ActivityTrendsPlayerBinding) trendsVideoPlayerActivity.getBinding()).clAnimGuide;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clAnimGuide");
            INotificationSideChannel._Parcel.q2(constraintLayout, true);
            return true;
        }
        // Non-release events also return true, so they are consumed and not passed on to views
        // underneath.
        return true;
    }
}
