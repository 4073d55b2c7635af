/*
 * Routes a click on the topic screen's back control to the activity's onBackPressed, so it follows
 * the same path as the system back button.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity;

public final class TrendsTopicBackClickListener implements View.OnClickListener {
    public final TrendsTopicActivity activity;

    public TrendsTopicBackClickListener(TrendsTopicActivity trendsTopicActivity) {
        this.activity = trendsTopicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseTrendsActivity trendsActivity = this.activity;
        int i = TrendsTopicActivity.INITIAL_INDEX;
        // The Kotlin check throws NullPointerException for a null activity before onBackPressed is
        // called.
        Intrinsics.checkNotNullParameter(trendsActivity, "this$0");
        trendsActivity.onBackPressed();
    }
}
