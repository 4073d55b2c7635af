/*
 * Least-recently-used cache of at most ten bitmaps keyed by URL. It relies on an access-ordered
 * LinkedHashMap, so both get and put move a touched entry to the tail. put trims entries from the
 * head, the least recently used end, until no more than maxSize remain.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlBitmapCache implements BitmapCache {
    /**
     * Fixed limit, so an eleventh distinct URL always evicts one older entry.
     */
    public final int maxSize = 10;
    public final LinkedHashMap<URL, CacheEntry> entries;

    public UrlBitmapCache() {
        // Access order, so the eldest entry is the least recently used one.
        this.entries = new LinkedHashMap<>(0, 0.75f, true);
    }

    @Override
    public final Object get(URL url) {
        // A hit also refreshes the entry's recency, because the map is access-ordered.
        CacheEntry entry = this.entries.get(url);
        if (entry != null) {
            return entry.bitmap;
        }
        return null;
    }

    @Override
    public final void put(URL url, Bitmap bitmap) {
        CacheEntry entry = this.entries.get(url);
        if (entry == null) {
            entry = new CacheEntry(url);
            this.entries.put(url, entry);
            // The new entry was just inserted at the tail, so eviction takes the eldest entries
            // first and reaches the new one last. With 10 entries, adding an eleventh makes this
            // count 1, and one head entry is removed.
            for (int size = this.entries.size() - this.maxSize; size > 0; size--) {
                Iterator<Map.Entry<URL, CacheEntry>> iterator = this.entries.entrySet().iterator();
                if (!iterator.hasNext()) {
                    break;
                }
                iterator.next();
                iterator.remove();
            }
        }
        // The bitmap is stored on both the new-entry path and the existing-key path; the map
        // lookup above has already moved an existing key to the tail.
        entry.bitmap = bitmap;
        // Same head-first trimming as above, now run on both paths.
        for (int size = this.entries.size() - this.maxSize; size > 0; size--) {
            Iterator<Map.Entry<URL, CacheEntry>> iterator = this.entries.entrySet().iterator();
            if (!iterator.hasNext()) {
                return;
            }
            iterator.next();
            iterator.remove();
        }
    }
}
