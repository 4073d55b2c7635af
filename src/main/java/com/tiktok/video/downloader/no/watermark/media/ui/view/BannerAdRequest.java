/*
 * Banner request for the in-push ad view; it adds no state and passes every argument to
 * BannerRequest.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

/** The in-push ad view's banner request. */
public class BannerAdRequest extends BannerRequest {
    public BannerAdRequest(AdKey adKey, String placement, ViewGroup container, AdSize adSize) {
        super(adKey, placement, container, adSize);
    }
}
