package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Hears that the in-push ad view's banner loaded and marks the owner's unit loaded. */
public class PushAdsLoadListener implements InPushAdsView.LoadListener {
    public final PushAdClickListener owner;

    public PushAdsLoadListener(PushAdClickListener owner) {
        this.owner = owner;
    }
}
