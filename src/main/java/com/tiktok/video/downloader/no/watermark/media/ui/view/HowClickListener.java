package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity;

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
        MyApp instance = MyApp.Companion;
        // The "back"/"tutorial" event is launched on the app scope, not the activity's lifecycle
        // scope, before the back navigation runs.
        CoroutineBuilders.launch(MyApp.getAppScope(), null, null, new SendEventCoroutine("back", "tutorial", null), 3, null);
        activity.onBackPressed();
    }
}
