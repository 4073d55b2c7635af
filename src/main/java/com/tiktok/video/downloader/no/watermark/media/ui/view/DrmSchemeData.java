/*
 * Holds a DRM scheme's UUID, its data bytes and a forceSecure flag as a DecoderCrypto, plus a
 * static device check computed once when the class loads.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.UUID;

public final class DrmSchemeData implements DecoderCrypto {

    public final byte[] data;
    public final boolean forceSecure;
    public final UUID uuid;

    // True on Amazon devices of model AFTM or AFTB.
    public static final boolean isAmazonFireTv =
            "Amazon".equals(BinarySearch.MANUFACTURER) && ("AFTM".equals(BinarySearch.MODEL) || "AFTB".equals(BinarySearch.MODEL));

    /**
     * The data array is stored by reference, not copied.
     */
    public DrmSchemeData(UUID uuid, byte[] data, boolean forceSecure) {
        this.uuid = uuid;
        this.data = data;
        this.forceSecure = forceSecure;
    }

}
