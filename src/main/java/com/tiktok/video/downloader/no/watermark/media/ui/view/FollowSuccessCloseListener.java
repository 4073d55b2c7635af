/*
 * Handles the close button on the follow-success screen by logging a close event, then setting
 * result code 200 and finishing the activity, so the screen that launched it receives 200 in its
 * result callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.CreateFollowSuccessActivity;

public final class FollowSuccessCloseListener implements View.OnClickListener {

    public final CreateFollowSuccessActivity activity;

    public FollowSuccessCloseListener(CreateFollowSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Analytics.logEventValue("success_followers_page", "close");
        // The result is set before finish() so that the result is delivered.
        activity2.setResult(200);
        activity2.finish();
    }
}
