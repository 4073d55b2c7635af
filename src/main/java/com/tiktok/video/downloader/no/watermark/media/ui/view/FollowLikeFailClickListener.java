/*
 * Handles the try-again button of a TaskFailedDialog: it logs a follow- or like-specific retry
 * event, calls the dialog's listener if one is set, and dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class FollowLikeFailClickListener implements View.OnClickListener {
    public final TaskFailedDialog dialog;

    public FollowLikeFailClickListener(TaskFailedDialog taskFailedDialog) {
        this.dialog = taskFailedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TaskFailedDialog dialog = this.dialog;
        if (dialog.isFollowTask) {
            Analytics.logEvent("follow_fail", "try_again");
        } else {
            Analytics.logEvent("like_fail", "try_again");
        }
        DialogCallback retryListener = dialog.getListener();
        // A missing listener only skips the retry; the dialog still closes below.
        if (retryListener != null) {
            retryListener.onPositive();
        }
        dialog.dismiss();
    }
}
