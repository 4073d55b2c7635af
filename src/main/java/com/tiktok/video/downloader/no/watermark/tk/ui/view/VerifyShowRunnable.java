/*
 * Runnable that expands the bottom sheet behind the given view. It also wires the dialog's
 * textView so that a click dismisses the dialog and then calls onVerify.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.VerifyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the verify sheet fully; its verify button closes it and runs onVerify. */
public final class VerifyShowRunnable implements Runnable {
    public final View sheet;
    public final VerifyDialog dialog;
    public final Function0<Unit> onVerify;

    public VerifyShowRunnable(View sheet, VerifyDialog dialog, Function0<Unit> onVerify) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.onVerify = onVerify;
    }

    @Override
    public final void run() {
        // BottomSheetBehavior.from throws if the view's layout params carry no
        // BottomSheetBehavior.
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.binding.textView.setOnClickListener(v -> {
            dialog.dismiss();
            onVerify.invoke();
        });
    }
}
