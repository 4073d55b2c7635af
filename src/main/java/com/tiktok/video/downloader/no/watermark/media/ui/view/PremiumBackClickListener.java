/*
 * Click handler that routes a tap through PremiumActivity.onBackPressed, so the activity's own
 * back handling decides what happens.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity;

public final class PremiumBackClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumBackClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
