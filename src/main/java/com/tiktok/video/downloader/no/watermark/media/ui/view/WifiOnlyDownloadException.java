package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

/**
 * Signals that a download task is restricted to Wi-Fi; as an IOException, any IOException handler
 * also catches it.
 */
public class WifiOnlyDownloadException extends IOException {

    public WifiOnlyDownloadException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
