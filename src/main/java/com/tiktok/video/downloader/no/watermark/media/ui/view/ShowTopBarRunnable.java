/*
 * Runnable that takes the gTop ConstraintLayout from the trends video player activity's binding
 * and passes it, with true, to a helper. The binding is cast to ActivityTrendsPlayerBinding, so
 * the activity must hold that binding when run executes.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.INotificationSideChannel;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class ShowTopBarRunnable implements Runnable {
    public final TrendsVideoPlayerActivity activity;

    public ShowTopBarRunnable(TrendsVideoPlayerActivity trendsVideoPlayerActivity) {
        this.activity = trendsVideoPlayerActivity;
    }

    @Override
    public final void run() {
        TrendsVideoPlayerActivity trendsVideoPlayerActivity = this.activity;
        Intrinsics.checkNotNullParameter(trendsVideoPlayerActivity, "this$0");
        ConstraintLayout constraintLayout = ((ActivityTrendsPlayerBinding) trendsVideoPlayerActivity.getBinding()).gTop;
        // A null gTop throws here, before the helper is called.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "gTop");
        INotificationSideChannel._Parcel.q2(constraintLayout, true);
    }
}
