/*
 * Immutable, serializable pair whose equality, hash code and text form all come from both the key
 * and the value. Either part may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.Serializable;

public final class KeyValuePair<K, V> implements Serializable {
    public final K key;
    public final V value;

    public KeyValuePair(final K _key, final V _value) {
        key = _key;
        value = _value;
    }

    @Override
    public boolean equals(final Object _that) {
        if (!(_that instanceof KeyValuePair))
            return false;
        final KeyValuePair<?, ?> o = (KeyValuePair<?, ?>) _that;
        return ((key == null) ? o.key == null : key.equals(o.key)) && ((value == null) ? o.value == null : value.equals(o.value));
    }

    @Override
    public int hashCode() {
        // A null part adds 0 to the XOR, matching equals, which treats two null parts as equal.
        // Equal pairs therefore always get equal hashes.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
