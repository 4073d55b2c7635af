package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.AdError;

/** An [AdError2] made from the ad SDK's own error. */
public class LoadError extends AdError2 {
    public LoadError(AdError error) {
        super(error.getCode(), error.getDomain(), error.getMessage());
    }
}
