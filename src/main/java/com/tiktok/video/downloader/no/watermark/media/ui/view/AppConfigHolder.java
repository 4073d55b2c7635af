/*
 * Holds one process-wide instance, created on the first getInstance call, with a context, the last
 * link and three DownloadTask2 slots that all start as null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;

public class AppConfigHolder {
    public static AppConfigHolder instance;
    public Context context;
    public String lastLink;
    public DownloadTask2 primaryCache;
    public DownloadTask2 secondaryCache;
    public DownloadTask2 tertiaryCache;

    public AppConfigHolder() {
        this.primaryCache = null;
        this.secondaryCache = null;
        this.tertiaryCache = null;
        this.lastLink = null;
    }

    public static AppConfigHolder getInstance() {
        if (instance == null) {
            instance = new AppConfigHolder();
        }
        return instance;
    }
}
