/*
 * Handles the got-it button of the tutorial HowActivity: it marks the result as set on the
 * activity, reports a tutorial event in the background, then leaves the screen as a back press
 * would.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HowGotItClickListener implements View.OnClickListener {
    public final HowActivity activity;

    public HowGotItClickListener(HowActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HowActivity activity = this.activity;
        activity.setResultSet(true);
        // launch returns at once, so the back press below does not wait for the report to be sent.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventReporter.SendTask("gotit", "tutorial", null));
        activity.onBackPressed();
    }
}
