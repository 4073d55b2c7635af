package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final CancelDownloadDialog dialog;

    public DialogDismissClickListener(CancelDownloadDialog cancelDownloadDialog) {
        this.dialog = cancelDownloadDialog;
    }

    @Override
    public final void onClick(View view) {
        CancelDownloadDialog cancelDownloadDialog = this.dialog;
        nt3.f(cancelDownloadDialog, "this$0");
        DialogCallback dialogCallback = cancelDownloadDialog.listener;
        // The listener is optional. The dialog is dismissed even when none is set, and always
        // after the listener has run.
        if (dialogCallback != null) {
            dialogCallback.onButtonClick();
        }
        cancelDownloadDialog.dismiss();
    }
}
