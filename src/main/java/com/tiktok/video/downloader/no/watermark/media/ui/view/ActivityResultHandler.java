/*
 * Adapts an activity-result callback to BaseActivity. The constructor stores one activity, and
 * each onActivityResult call hands the result to that activity's handleActivityResult.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every activity result to the owning activity, whatever its result code or data.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;

    public ActivityResultHandler(BaseActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseActivity mainActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // A handler built with a null activity throws here, before the result reaches any activity
        // code.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.handleActivityResult(activityResult);
    }
}
