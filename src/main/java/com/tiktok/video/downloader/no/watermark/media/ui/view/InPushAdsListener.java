package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Listener of the banner shown in an in-push ad view: a failed or empty load marks the view's
 * load failed (the view stays on its placeholder), a click goes to the view's click listener.
 */
public class InPushAdsListener implements AdEventListener {
    public final InPushAdsView.LoadListener callback;
    public final InPushAdsView adsView;

    public InPushAdsListener(InPushAdsView.LoadListener callback, InPushAdsView adsView) {
        this.callback = callback;
        this.adsView = adsView;
    }

    public InPushAdsView.ClickListener getClickListener() {
        return adsView.getClickListener();
    }

    /** The load ended without an ad: error says why (null when there was no unit or no activity). */
    public void onFailedToLoad(AdError2 error) {
        adsView.setLoadState(2);
    }

    public void onAdLoaded(AdError2 error) {
        onFailedToLoad(error);
    }

    @Override
    public void onAdClicked() {
        InPushAdsView.ClickListener listener = adsView.getClickListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdOpened() {
    }
}
