package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** One ad unit of a config group. */
public class AdItem {
    public AdKey adUnit;

    public AdItem(AdKey adUnit) {
        this.adUnit = adUnit;
    }
}
