package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** One long setting of the ad layer, kept in the app's preferences under key. */
public class LongSetting {
    public final String key;
    public long value;

    public LongSetting(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
