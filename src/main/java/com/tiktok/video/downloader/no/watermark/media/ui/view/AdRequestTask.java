package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Runs once the dialog shown after an interstitial has been up its time: closes it and reports the ad step over. */
public final class AdRequestTask implements Runnable {
    public final AdParams params;
    public final InterstitialAdListener listener;
    public final boolean shown;

    public AdRequestTask(AdParams params, InterstitialAdListener listener, boolean shown) {
        this.params = params;
        this.listener = listener;
        this.shown = shown;
    }

    @Override
    public void run() {
        if (params.dialog != null && params.dialog.isShowing()) {
            params.dialog.dismiss();
        }
        if (listener != null) {
            listener.onAdMuted(shown);
        }
    }
}
