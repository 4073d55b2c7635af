/*
 * A singleton comparator that sorts SortableEntry objects by their long sortKey in ascending
 * order. Long.compare avoids the overflow that subtracting keys could cause, for example with
 * Long.MIN_VALUE against 1. Passing any other type makes compare throw ClassCastException.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Comparator;

public final class LongFieldComparator implements Comparator {
    public static final LongFieldComparator INSTANCE;

    final int compareEntries(SortableEntry first, SortableEntry second) {
        return Long.compare(first.sortKey, second.sortKey);
    }

    static {
        LongFieldComparator longFieldComparator = new LongFieldComparator();
        INSTANCE = longFieldComparator;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return compareEntries((SortableEntry) object, (SortableEntry) object2);
    }
}
