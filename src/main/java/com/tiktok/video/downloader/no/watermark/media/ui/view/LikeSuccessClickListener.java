/*
 * Click handler bound to a CreateLikeSuccessActivity. It logs the "success_likes_page" analytics
 * event, sets the activity result to 200 and finishes the activity. A caller that started the
 * activity for a result therefore receives code 200.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.CreateLikeSuccessActivity;

public final class LikeSuccessClickListener implements View.OnClickListener {
    public final CreateLikeSuccessActivity activity;

    public LikeSuccessClickListener(CreateLikeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultCode = CreateLikeSuccessActivity.DEFAULT_CODE;
        Intrinsics.checkNotNull(activity, "");
        Analytics.logEvent("success_likes_page", "");
        activity.setResult(200);
        activity.finish();
    }
}
