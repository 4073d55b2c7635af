package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Receives ad lifecycle events. onAdMuted reports the new muted state.
 */
public interface AdCallback<A> {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed(AdFailureInfo adFailureInfo);

    void onAdImpression();

    void onAdLoaded(AdLoadInfo adLoadInfo);

    void onAdMuted(boolean z);

    void onAdRequested();
}
