/*
 * A jj1 holding an ArrayList of jj1 items; equals, hashCode and iteration all go to that list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueList extends jj1 implements Iterable<jj1> {
    public final List<jj1> items;
    
    public boolean equals(Object obj) {
        // Two ValueLists are equal when their lists hold equal items in the same order.
        return obj == this || ((obj instanceof ValueList) && ((ValueList) obj).items.equals(this.items));
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public Iterator<jj1> iterator() {
        // The list's own iterator, so its remove changes the backing list.
        return this.items.iterator();
    }

    public ValueList() {
        this.items = new ArrayList<>();
    }

}
