package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The ad layer's shared analytics helper, made on first use (see AdRequestManager.logFirebaseEvent). */
public final class AnalyticsHelper {
    public static AnalyticsHelper instance;
}
