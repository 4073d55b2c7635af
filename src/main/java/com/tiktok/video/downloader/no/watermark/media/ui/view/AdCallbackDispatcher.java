/*
 * Every dispatch method makes one identical call, AdLogger.decode with two new empty byte arrays,
 * whichever event it is named for and whatever arguments it gets.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Logs each event an interstitial listener hears, through the ad logger. */
public final class AdCallbackDispatcher {
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private AdCallbackDispatcher() {
    }

    public static void dispatchAdLoaded(AdCallback<?> listener, AdError2 error) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }

    public static void dispatchAdFailed(AdCallback<?> listener, AdFailureInfo<?> result) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }

    public static void dispatchAdRequested(AdCallback<?> listener) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }

    public static void dispatchAdClicked(AdCallback<?> listener) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }

    public static void dispatchAdClosed(AdCallback<?> listener) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }

    public static void dispatchAdImpression(AdCallback<?> listener) {
        AdLogger.decode(new byte[]{}, new byte[]{});
    }
}
