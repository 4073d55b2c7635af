/*
 * Declares the notifications an ad reports: request, load result, failure details, impression,
 * click, mute change and close.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface AdCallback<A> {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed(AdFailureInfo<A> adFailureInfo);

    void onAdImpression();

    void onAdLoaded(AdError2 error);

    void onAdMuted(boolean z);

    void onAdRequested();
}
