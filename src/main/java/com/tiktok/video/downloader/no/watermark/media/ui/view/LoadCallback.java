package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Hears how an ad load ended: onAdFailed with the ready ad, or onAdLoaded with the error (null
 * when there is no ad and no error, e.g. no ad unit).
 */
public interface LoadCallback<A> {
    void onAdLoaded(AdError2 error);

    void onAdFailed(AdFailureInfo<A> result);
}
