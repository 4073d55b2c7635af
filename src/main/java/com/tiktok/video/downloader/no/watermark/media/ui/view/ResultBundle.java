/*
 * Immutable holder for a page of results: offset and limit, the items, and related, popular and
 * recent property lists.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collections;
import java.util.List;

public class ResultBundle {
    public final int limit;
    public final List<BundleItem> items;
    public final int offset;
    public final List<BundleProperty> popularItems;
    public final List<BundleProperty> recentItems;
    public final List<BundleProperty> relatedItems;

    public ResultBundle(int i, int i2, List<BundleItem> list, List<BundleProperty> list2, List<BundleProperty> list3, List<BundleProperty> list4) {
        this.offset = i;
        this.limit = i2;
        // The lists are wrapped as read-only views, not copies, so later changes to the passed
        // lists still show through; a null list throws NullPointerException.
        this.items = Collections.unmodifiableList(list);
        this.relatedItems = Collections.unmodifiableList(list2);
        this.popularItems = Collections.unmodifiableList(list3);
        this.recentItems = Collections.unmodifiableList(list4);
    }
}
