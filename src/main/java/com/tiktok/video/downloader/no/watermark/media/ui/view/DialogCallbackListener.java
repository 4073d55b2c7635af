/*
 * A dialog button listener that dismisses the clicked dialog and then, if a Handler.Callback was
 * supplied, invokes it with a fresh Message.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class DialogCallbackListener implements DialogInterface.OnClickListener {
    public final Handler.Callback callback;

    public DialogCallbackListener(JsPromptDialog jsPromptDialog, Handler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The null check lets the listener be invoked without a dialog, and the callback still
        // runs in that case.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        Handler.Callback callback = this.callback;
        if (callback != null) {
            // Message.obtain() returns an empty message from the global pool, so the callback gets
            // no what code or data; handleMessage's return value is ignored.
            callback.handleMessage(Message.obtain());
        }
    }
}
