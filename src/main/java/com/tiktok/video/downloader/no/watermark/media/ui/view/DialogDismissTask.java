package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Runs once the dialog shown after an app-open ad has been up its time: closes it and reports the show over. */
public final class DialogDismissTask implements Runnable {
    public final AppOpenShowCallback owner;
    public final AdParams params;
    public final AppOpenShowCallback callback;
    public final boolean shown;

    public DialogDismissTask(AppOpenShowCallback owner, AdParams params, AppOpenShowCallback callback, boolean shown) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
        this.shown = shown;
    }

    @Override
    public void run() {
        if (params.dialog != null && params.dialog.isShowing()) {
            params.dialog.dismiss();
        }
        AppOpenAdManager.INSTANCE.isShowingAd = false;
        if (callback != null) {
            callback.onShowFinished(shown);
        }
    }
}
