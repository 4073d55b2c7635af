package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity;

/**
 * Forwards every activity result to the owning MainActivity, whatever its result code or data.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // Throws if this handler was built with a null activity.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.handleActivityResult();
    }
}
