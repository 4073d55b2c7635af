/*
 * Mutable width and height pair with four preset sizes.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class AdSize2 {
    public int width;
    public int height;
    /**
     * Each preset is one shared instance, so a write to its public fields is seen by all code that
     * reads that preset.
     */
    public static final AdSize2 BANNER = new AdSize2(320, 50);
    public static final AdSize2 LEADERBOARD = new AdSize2(728, 90);
    public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250);
    public static final AdSize2 WIDE_SKYSCRAPER = new AdSize2(160, 600);

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
