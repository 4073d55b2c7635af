/*
 * Click handler for the earn button of an InsufficientCountDialog: it logs an analytics event
 * named for a follow or like task, runs the dialog's onEarn callback, then dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class EarnDialogClickListener implements View.OnClickListener {
    public final InsufficientCountDialog dialog;

    public EarnDialogClickListener(InsufficientCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InsufficientCountDialog dialog = this.dialog;
        if (dialog.isFollowTask) {
            Analytics.logEvent("no_enough_follower_page", "earn");
        } else {
            Analytics.logEvent("no_enough_like_page", "earn");
        }
        dialog.onEarn.invoke();
        dialog.dismiss();
    }
}
