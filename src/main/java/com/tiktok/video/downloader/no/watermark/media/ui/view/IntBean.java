/*
 * Mutable, serializable int holder starting at 0; toString gives the plain decimal value.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.Serializable;

public final class IntBean implements Serializable {

    public int value = 0;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
