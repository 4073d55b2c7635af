/*
 * Click listener that records a close event under the name no_more_task and then dismisses the
 * NoTaskDialog it was built with.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final NoTaskDialog dialog;

    public CloseDialogClickListener(NoTaskDialog noTaskDialog) {
        this.dialog = noTaskDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // A null dialog throws here, before any event is logged.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Analytics.logEvent("no_more_task", "close");
        dialog.dismiss();
    }
}
