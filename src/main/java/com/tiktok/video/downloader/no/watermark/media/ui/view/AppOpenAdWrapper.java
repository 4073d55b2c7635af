/*
 * Wraps a loaded AppOpenAd in the shared result type, adding nothing to it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** A loaded app-open ad. */
public class AppOpenAdWrapper extends AdFailureInfo<AppOpenAd> {
    public AppOpenAdWrapper(AppOpenAd ad) {
        super(ad);
    }
}
