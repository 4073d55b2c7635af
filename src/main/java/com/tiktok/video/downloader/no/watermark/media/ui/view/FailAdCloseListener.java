/*
 * Click handler for the failed-ad dialog's close button. It logs a fail_ad/close analytics event
 * and then dismisses the dialog, so the event is logged even if dismissal has side effects.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FailAdCloseListener implements View.OnClickListener {

    public final AdFailedDialog dialog;

    public FailAdCloseListener(AdFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Analytics.logEvent("fail_ad", "close");
        dialog.dismiss();
    }
}
