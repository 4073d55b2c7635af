/*
 * Compares boxed Integers through one shared instance: compare(-1, 5) gives -1, compare(5, -1)
 * gives 1, compare(-1, -1) gives 0, and compare(3, 7) gives -4.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import java.util.Comparator;

/**
 * Orders integers ascending, treating -1 as unset and placing it first.
 */
public final class NullableIntComparator implements Comparator {
    public static final NullableIntComparator INSTANCE = new NullableIntComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ValueOrdering<Integer> ordering = Orderings.INTEGER_ORDER;
        Integer a0 = (Integer) obj;
        Integer b0 = (Integer) obj2;
        int i = -1;
        // Both arguments are unboxed in these comparisons, so a null element throws
        // NullPointerException.
        if (a0 == -1) {
            if (b0 == -1) {
                i = 0;
            }
        } else if (b0 != -1) {
            i = a0 - b0;
        } else {
            i = 1;
        }
        return i;
    }
}
