/*
 * Immutable holder whose name is copied from a mutable Builder at construction, so later Builder
 * changes do not reach it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class Settings2 {
    public final String name;

    public static class Builder {
        public String name;

        public Builder() {
        }
    }

    public Settings2(Builder builder) {
        this.name = builder.name;
    }
}
