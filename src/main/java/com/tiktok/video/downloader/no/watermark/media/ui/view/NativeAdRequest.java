/*
 * Native ad request carrying a key, an ad unit id, a host container, native ad options and an ad
 * count.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;

public class NativeAdRequest extends WeakViewGroupHolder {

    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    public int adCount = 1;

    public final NativeAdOptions nativeAdOptions;

    public NativeAdRequest(AdKey key, String adUnitId,
            ViewGroup viewGroup, NativeAdOptions opts, int adCount) {
        adKey = key;
        this.adUnitId = adUnitId;
        // Held weakly so that a pending request does not keep the container from being garbage
        // collected.
        viewGroupRef = new WeakReference<>(viewGroup);
        nativeAdOptions = opts;
        this.adCount = adCount;
    }
}
