package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Listener of a rewarded ad load, as the screens write it: onAdLoaded with the ad, or
 * onAdFailedToLoad with the reason (null when none is known).
 */
public abstract class LoadListener<A> implements AdListenerBase<A> {
    public void onAdLoaded(AdFailureInfo<A> result) {
    }

    public void onAdFailedToLoad(AdError2 error) {
    }

    /** The load ended without an ad. */
    @Override
    public void onAdLoaded(AdError2 error) {
        onAdFailedToLoad(error);
    }

    /** The ad is ready. */
    @Override
    public void onAdFailed(AdFailureInfo<A> result) {
        onAdLoaded(result);
    }
}
