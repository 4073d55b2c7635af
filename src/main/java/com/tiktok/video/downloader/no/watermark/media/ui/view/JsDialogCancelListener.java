/*
 * Cancel handler for the JS prompt dialog. It dismisses the dialog and cancels the owner's
 * jsResult when one is set; when none is set it only dismisses.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.DialogInterface;

public class JsDialogCancelListener implements DialogInterface.OnCancelListener {

    public final JsPromptDialog owner;

    public JsDialogCancelListener(JsPromptDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();

        if (owner.jsResult != null) {
            owner.jsResult.cancel();
        }
    }
}
