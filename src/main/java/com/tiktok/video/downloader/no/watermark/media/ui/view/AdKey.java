package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * One ad unit and its load state. status: -1 idle, 0 loading, 1 loaded, 2 failed.
 */
public class AdKey {
    public String adUnitId;
    public int status = -1;
    public int retryCount = 0;

    public AdKey(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
