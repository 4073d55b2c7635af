/*
 * Multiset-style container whose per-element counts, unique-element set and element list are all
 * guarded by one shared lock object. count reads the map under that lock. iterator hands out an
 * iterator over whichever element list is current at the time of the call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.GuardedBy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThreadSafeMultiset<E> implements Iterable<E> {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public final Map<E, Integer> counts = new HashMap<>();
    @GuardedBy("lock")
    public Set<E> uniqueElements = Collections.emptySet();
    @GuardedBy("lock")
    public List<E> elements = Collections.emptyList();

    public int count(E e) {
        synchronized (this.lock) {
            // An element absent from counts reports 0 rather than null.
            if (this.counts.containsKey(e)) {
                return this.counts.get(e).intValue();
            }
            return 0;
        }
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<E> it;
        // Only fetching the iterator is locked; iteration itself runs outside the lock, over the
        // list the field referred to at that moment. With the default empty list, iteration yields
        // nothing.
        synchronized (this.lock) {
            it = this.elements.iterator();
        }
        return it;
    }
}
