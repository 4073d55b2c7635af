/*
 * Close-button handler for the insufficient-count dialog: it logs a close event on the follower
 * page or the like page, chosen by isFollowTask, then dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PageCloseClickListener implements View.OnClickListener {
    public final InsufficientCountDialog dialog;

    @Override
    public final void onClick(View view) {
        InsufficientCountDialog notEnoughDialog = this.dialog;
        Intrinsics.checkNotNullParameter(notEnoughDialog, "this$0");
        if (notEnoughDialog.isFollowTask) {
            Analytics.logEvent("no_enough_follower_page", "close");
        } else {
            Analytics.logEvent("no_enough_like_page", "close");
        }
        // No listener is notified here, unlike the close handler of the failed task dialog.
        notEnoughDialog.dismiss();
    }

    public PageCloseClickListener(InsufficientCountDialog notEnoughDialog) {
        this.dialog = notEnoughDialog;
    }
}
