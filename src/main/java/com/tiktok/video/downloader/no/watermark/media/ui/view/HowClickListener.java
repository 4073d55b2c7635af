/*
 * Click handler for the tutorial screen's back action. It launches a coroutine on the application
 * scope that sends a "back"/"tutorial" event, then performs the activity's back navigation.
 * Because the event runs on the app scope rather than the activity, it is not tied to the activity
 * finishing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HowClickListener implements View.OnClickListener {
    public final HowActivity activity;

    public HowClickListener(HowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        HowActivity activity = this.activity;
        int initialIndex = HowActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("back", "tutorial", null));
        activity.onBackPressed();
    }
}
