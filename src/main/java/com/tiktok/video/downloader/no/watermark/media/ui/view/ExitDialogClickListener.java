/*
 * Click handler that closes the exit dialog. It dismisses the dialog and releases its ad view,
 * then fires an exit analytics event on the application scope. Next it notifies the optional
 * listener, and it releases the ad view again after that.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final ExitAppDialog dialog;

    public ExitDialogClickListener(ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExitAppDialog dialog = this.dialog;
        dialog.dismiss();
        dialog.binding.exitInPushAds.releaseAd();
        MyApp app = MyApp.instance;
        // launch returns at once, so the event is reported in the background and may finish after
        // onConfirm has run.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Analytics.AnalyticsEvent("exit", "exit_app", null));
        ExitAppDialog.ExitDialogListener exitDialogListener = dialog.listener;
        // The listener is optional; with none set, the click only closes the dialog and logs the
        // event.
        if (exitDialogListener != null) {
            exitDialogListener.onConfirm();
        }
        dialog.binding.exitInPushAds.releaseAd();
    }
}
