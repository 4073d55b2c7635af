package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

/** A banner request: its size; reportEvents is set once its load and show events have been logged. */
public class BannerRequest extends PlacementRequest {
    public final AdSize adSize;
    public boolean reportEvents = false;

    public BannerRequest(AdKey adKey, String placement, ViewGroup container, AdSize adSize) {
        super(adKey, placement, container);
        this.adSize = adSize;
    }
}
