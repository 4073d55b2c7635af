/*
 * Close button handler that dismisses a NetworkErrorDialog and takes no other action.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorDismissListener implements View.OnClickListener {
    public final NetworkErrorDialog dialog;

    public NetworkErrorDismissListener(NetworkErrorDialog networkErrorDialog) {
        this.dialog = networkErrorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Kotlin's checkNotNullParameter throws if the captured dialog is null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
