/*
 * Static helpers that call c on an av receiver with one element and return that same result, typed
 * either as a Set or as a Collection.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.common.a.av;

import java.util.Collection;
import java.util.Set;

/** Static bridges that forward to {@code av.c}. */
public final class CollectionBridge {
    /**
     * The Set-typed form compiles only because c is declared to return a Set, which is also a
     * Collection.
     */
    public static Set toSet(av receiver, Object element) {
        return receiver.c(element);
    }

    public static Collection toCollection(av receiver, Object element) {
        return receiver.c(element);
    }
}
