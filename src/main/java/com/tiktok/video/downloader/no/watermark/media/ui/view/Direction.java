/*
 * Three directions; toString returns the attached string, which is empty for INV.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public enum Direction {
    IN("in"),
    OUT("out"),
    INV("");

    public final String value;

    Direction(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
