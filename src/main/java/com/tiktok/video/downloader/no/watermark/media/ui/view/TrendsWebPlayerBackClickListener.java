/*
 * Routes a click on the web player's back control to the activity's onBackPressed, so it follows
 * the same path as the system back button.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsWebPlayerActivity;

public final class TrendsWebPlayerBackClickListener implements View.OnClickListener {
    public final TrendsWebPlayerActivity activity;

    public TrendsWebPlayerBackClickListener(TrendsWebPlayerActivity trendsWebPlayerActivity) {
        this.activity = trendsWebPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrendsWebPlayerActivity trendsWebPlayerActivity = this.activity;
        int i = TrendsWebPlayerActivity.UNSET;
        // The Kotlin check throws NullPointerException for a null activity before onBackPressed is
        // called.
        Intrinsics.checkNotNullParameter(trendsWebPlayerActivity, "this$0");
        trendsWebPlayerActivity.onBackPressed();
    }
}
