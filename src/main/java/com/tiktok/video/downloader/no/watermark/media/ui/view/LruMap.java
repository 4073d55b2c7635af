/*
 * A LinkedHashMap from Uri to bytes that drops its eldest entry once it holds more than maxSize
 * entries.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap extends LinkedHashMap<Uri, byte[]> {
    public final int maxSize;

    public LruMap(int i, float f, boolean z, int i2) {
        super(i, f, z);
        this.maxSize = i2;
    }

    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry<Uri, byte[]> entry) {
        // LinkedHashMap calls this after each insert. With maxSize 2, a third put returns true and
        // evicts the eldest entry.
        return size() > this.maxSize;
    }
}
