/*
 * Close-button handler for a failed follow or like task dialog: it logs a close event named by
 * task type, calls the optional listener's onDismiss, then dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FailCloseClickListener implements View.OnClickListener {
    public final TaskFailedDialog dialog;

    @Override
    public final void onClick(View view) {
        TaskFailedDialog taskFailedDialog = this.dialog;
        Intrinsics.checkNotNullParameter(taskFailedDialog, "this$0");
        // isFollowTask picks the event name: true logs follow_fail, false logs like_fail.
        if (taskFailedDialog.isFollowTask) {
            Analytics.logEvent("follow_fail", "close");
        } else {
            Analytics.logEvent("like_fail", "close");
        }
        // The listener may be null and is then skipped; when present, onDismiss runs before
        // dismiss is called.
        DialogCallback listener = taskFailedDialog.getListener();
        if (listener != null) {
            listener.onDismiss();
        }
        taskFailedDialog.dismiss();
    }

    public FailCloseClickListener(TaskFailedDialog taskFailedDialog) {
        this.dialog = taskFailedDialog;
    }
}
