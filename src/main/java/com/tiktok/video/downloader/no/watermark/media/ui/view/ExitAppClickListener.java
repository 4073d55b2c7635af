/*
 * Click handler for the exit dialog that reports an exit event and closes the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExitAppClickListener implements View.OnClickListener {
    public final ExitAppDialog dialog;

    public ExitAppClickListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // The report is launched on the app-wide scope rather than one owned by the dialog, and
        // dismissal below does not wait for it to finish.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventReporter.ReportTask("back", "exit_app", null));
        dialog.dismiss();
    }
}
