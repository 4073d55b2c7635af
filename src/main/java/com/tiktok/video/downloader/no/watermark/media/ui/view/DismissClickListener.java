/*
 * Close button for BottomSheetDialog2: runs the dialog's clickAction, then dismisses it, so the
 * action runs while the dialog is still showing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog2 dialog;

    public DismissClickListener(BottomSheetDialog2 bottomSheetDialog2) {
        this.dialog = bottomSheetDialog2;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog2 dialog = this.dialog;
        dialog.clickAction.invoke();
        dialog.dismiss();
    }
}
