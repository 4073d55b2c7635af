/*
 * On click, runs the sheet dialog's callback when one is set and then dismisses the dialog, so the
 * callback always runs before dismissal.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class SheetDialogDismissClickListener implements View.OnClickListener {
    public final SheetDialog dialog;

    public SheetDialogDismissClickListener(SheetDialog sheetDialog) {
        this.dialog = sheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SheetDialog sheetDialog = this.dialog;
        nt3.f(sheetDialog, "this$0");
        DialogCallback dialogCallback = sheetDialog.callback;
        // Without a callback the click still dismisses the dialog.
        if (dialogCallback != null) {
            dialogCallback.onAction();
        }
        sheetDialog.dismiss();
    }
}
