package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The listener AdLoader hands the banner loader for an in-push ad view. */
public class InPushAdCallback extends InPushAdsListener {
    public InPushAdCallback(InPushAdsView.LoadListener callback, InPushAdsView adsView) {
        super(callback, adsView);
    }
}
