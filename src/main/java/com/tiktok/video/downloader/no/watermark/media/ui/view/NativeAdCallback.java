package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** Listener of a native ad slot: the loaded ad, or why none came. */
public abstract class NativeAdCallback implements AdEventListener {
    public abstract void onAdFailedToLoad(AdError2 error);

    public abstract void onNativeAdLoaded(AdFailureInfo<NativeAd> ad);
}
