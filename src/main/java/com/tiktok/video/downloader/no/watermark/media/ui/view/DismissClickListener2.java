/*
 * Click listener that dismisses the PrivateLinkDialog it was built with.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {
    public final PrivateLinkDialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        // Throws if the stored dialog is null, so dismiss is never reached with a null dialog.
        Intrinsics.checkNotNullParameter(dialog2, "this$0");
        dialog2.dismiss();
    }

    public DismissClickListener2(PrivateLinkDialog privateLinkDialog) {
        this.dialog = privateLinkDialog;
    }
}
