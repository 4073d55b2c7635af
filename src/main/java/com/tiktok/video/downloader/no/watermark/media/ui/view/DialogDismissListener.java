/*
 * Click handler that closes a CallbackDialog and then notifies its callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final CallbackDialog dialog;

    public DialogDismissListener(CallbackDialog callbackDialog) {
        this.dialog = callbackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallbackDialog callbackDialog = this.dialog;
        NullChecks.checkParameterNotNull(callbackDialog, "this$0");
        // The dialog is dismissed first, so the callback runs after the dialog has closed. A null
        // callback means the click only dismisses.
        callbackDialog.dismiss();
        DialogCallback dialogCallback = callbackDialog.callback;
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
    }
}
