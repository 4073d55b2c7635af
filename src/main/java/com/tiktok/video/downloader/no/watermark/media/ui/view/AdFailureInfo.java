package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** An ad that is ready to show, handed to the listener that asked for it. */
public class AdFailureInfo<A> {
    public final A ad;

    public AdFailureInfo(A ad) {
        this.ad = ad;
    }
}
