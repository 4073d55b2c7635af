/*
 * Both arguments must be NamedItem, or the cast throws ClassCastException. The names are compared
 * with AppUtils.compareValues.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Comparator;

// Orders items by their name.
public final class NameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return AppUtils.compareValues(((NamedItem) first).getName(), ((NamedItem) second).getName());
    }
}
