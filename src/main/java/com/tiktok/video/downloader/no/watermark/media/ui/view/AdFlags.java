package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Switches of the ad layer. appOpenEnabled: the app-open ad may show (no remote switch turns it off here). */
public final class AdFlags {
    public static boolean appOpenEnabled = true;
}
