/*
 * Wraps an LruMap of Uri to bytes that holds at most the given number of entries.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.LinkedHashMap;

public final class UriByteCache {
    public final LinkedHashMap<Uri, byte[]> cache;

    public UriByteCache(int i) {
        // The initial capacity is one more than the limit, so the map can briefly hold the extra
        // entry before it is evicted. false means eviction follows insertion order, not access
        // order.
        this.cache = new LruMap(i + 1, 1.0f, false, i);
    }
}
