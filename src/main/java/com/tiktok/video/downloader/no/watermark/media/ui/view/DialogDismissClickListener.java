/*
 * Click listener for the cancel-download dialog's negative action: it notifies the dialog's
 * listener of the negative choice, if one is set, and then dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final CancelDownloadDialog dialog;

    public DialogDismissClickListener(CancelDownloadDialog cancelDownloadDialog) {
        this.dialog = cancelDownloadDialog;
    }

    @Override
    public final void onClick(View view) {
        CancelDownloadDialog cancelDownloadDialog = this.dialog;
        Intrinsics.checkNotNullParameter(cancelDownloadDialog, "this$0");
        // The listener is read at click time, so one set after this object was built is still
        // used; with none set, only the dismiss happens.
        DialogCallback dialogCallback = cancelDownloadDialog.getListener();
        if (dialogCallback != null) {
            dialogCallback.onNegative();
        }
        // Dismissal comes after onNegative, so the callback runs before the dialog is dismissed.
        cancelDownloadDialog.dismiss();
    }
}
