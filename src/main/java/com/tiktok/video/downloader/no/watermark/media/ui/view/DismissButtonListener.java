/*
 * Click handler for the bottom sheet's button. It runs the dialog's onConfirm callback first and
 * only then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissButtonListener implements View.OnClickListener {

    public final BottomSheetDialog2 dialog;

    public DismissButtonListener(BottomSheetDialog2 bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog2 this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onConfirm.invoke();
        this$0.dismiss();
    }
}
