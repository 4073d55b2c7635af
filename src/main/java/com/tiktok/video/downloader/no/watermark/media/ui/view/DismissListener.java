/*
 * When a dialog it is attached to is dismissed, forwards the event to the owning
 * ThreeDaysFreeDialog's callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ThreeDaysFreeDialog owner;

    public DismissListener(ThreeDaysFreeDialog threeDaysFreeDialog) {
        this.owner = threeDaysFreeDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ThreeDaysFreeDialog threeDaysFreeDialog = this.owner;
        nt3.f(threeDaysFreeDialog, "this$0");
        // callback is dereferenced without a check, so a null callback field makes this throw
        // NullPointerException.
        threeDaysFreeDialog.callback.onDismiss();
    }
}
