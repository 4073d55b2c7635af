package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final ExitAppDialog dialog;

    public ExitDialogClickListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExitAppDialog dialog = this.dialog;
        dialog.dismiss();
        dialog.binding.contentView.release();
        MyApp app = MyApp.instance;
        BuildersKt.launchDefault(MyApp.getAppScope(), null, null, new AnalyticsEvent("exit", "exit_app", null), 3, null);
        ExitAppDialog.ExitDialogListener exitDialogListener = dialog.listener;
        if (exitDialogListener != null) {
            exitDialogListener.onConfirm();
        }
        dialog.binding.contentView.release();
    }
}
