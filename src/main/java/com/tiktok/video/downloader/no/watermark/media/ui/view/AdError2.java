package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Why an ad load or show ended without an ad. */
public class AdError2 {
    public final int code;
    public final String domain;
    public final String message;

    public AdError2(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }
}
