package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * One ad unit and its load state. status: -1 idle, 0 loading, 1 loaded, 2 failed.
 */
public class AdKey {
    public String adUnitId;
    public int status = -1;
    public int retryCount = 0;
    /** Id given to the ad once loaded. */
    public String requestId = "";
    /** When the last load was asked for, and how long a loaded ad stays valid (0: always). */
    public long requestTime = 0L;
    public long expiryMillis = 0L;
    /** When the ad was loaded. */
    public long loadedAt = 0L;
    /** How the app-open ad reloads in the background: 0 not at all, 2 at growing intervals, else when it expires. */
    public int reloadMode = 0;

    public AdKey(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == 1) {
            loadedAt = System.currentTimeMillis();
        }
    }

    public void updateStatus(int status) {
        setStatus(status);
    }

    public boolean isExpired() {
        return expiryMillis > 0 && status == 1 && System.currentTimeMillis() - loadedAt > expiryMillis;
    }
}
