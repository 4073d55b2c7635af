/*
 * A generic interface that pairs a tag with array creation, a size and index lookup for elements.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface TypedArrayHelper<T> {
    String getTag();

    T newArray(int i);

    int size();

    int indexOf(T t);
}
