/*
 * Request record pairing an ad key with an AdSize; the constructor fills both and marks the
 * request as not yet loaded.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.AdSize;

/** Ad request carrying an ad size. */
public class AdSizeRequest extends AdRequestBase {

    public AdSize adSize;

    public AdSizeRequest(AdKey key, AdSize size) {
        adKey = key;
        adSize = size;
        loaded = false;
    }
}
