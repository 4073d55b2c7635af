/*
 * Mutable box for one value whose toString is String.valueOf(value), so a null value prints as
 * "null".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {

    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
