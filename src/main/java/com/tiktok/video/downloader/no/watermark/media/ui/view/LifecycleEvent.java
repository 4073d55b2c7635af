package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The events of an ad on screen. */
public interface LifecycleEvent {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();
}
