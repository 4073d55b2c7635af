package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;

public final class ExitAppClickListener implements View.OnClickListener {
    public final ExitAppDialog dialog;

    public ExitAppClickListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // The exit event is launched on the app scope before the dialog is dismissed.
        CoroutineBuilders.launchDefault(MyApp.getAppScope(), null, null, new EventReporter.ReportTask("back", "exit_app", null), 3, null);
        dialog.dismiss();
    }
}
