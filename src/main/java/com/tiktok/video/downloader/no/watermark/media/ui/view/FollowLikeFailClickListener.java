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
            EventLogger.logEvent("follow_fail", "try_again");
        } else {
            EventLogger.logEvent("like_fail", "try_again");
        }
        RetryListener retryListener = dialog.retryListener;
        if (retryListener != null) {
            retryListener.onRetry();
        }
        dialog.dismiss();
    }
}
