/*
 * Passes Mobile Ads AdListener events for one AdItem on to two receivers. The first is the
 * LifecycleEvent given at construction, which may be null. The second is the listener that
 * owner.findListener returns for the item's adKey, looked up again at every event. Clicks, closes,
 * impressions and opens go to both receivers. A failed load is first reported through
 * owner.reportLoadFailure and then handed to both, with the error wrapped in a LoadError for the
 * first. A finished load updates the adKey and reaches only the owner's listener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * 广告加载过程的事件监听
 */
public class AdEventForwarder extends AdListener {
    public final AdItem adConfig;
    public final AdLoadManager owner;
    public final LifecycleEvent listener;

    public AdEventForwarder(AdLoadManager owner1, LifecycleEvent listener1, AdItem adConfig1) {
        super();
        this.owner = owner1;
        this.listener = listener1;
        this.adConfig = adConfig1;

    }

    @Override public void onAdClicked() {
        String tag = owner.TAG;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (listener != null) {
            listener.onAdClicked();
        }
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdClicked();
        }
    }

    @Override public void onAdClosed() {
        /*
         * Called when the user is about to return to the application after clicking on an ad.
         */
        String tag = owner.TAG;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (listener != null) {
            listener.onAdClosed();
        }
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdClosed();
        }
    }

    /*
     * Callback for when an ad request failed.
     */
    @Override public void onAdFailedToLoad(LoadAdError errorCode) {// 加载失败，可能包含no-fill
        String tag = owner.TAG;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The owner hears of the failure before either listener is called.
        owner.reportLoadFailure(adConfig.adKey, "", 2);
        LoadCallback loadCallback = listener;
        if (loadCallback != null) {
            // A null error reaches the listener as null rather than as a LoadError.
            loadCallback.onLoadFailed((errorCode == null) ? null : new LoadError(errorCode));
        }
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdFailedToLoad(errorCode);
        }
    }

    @Override public void onAdImpression() {
        String tag = owner.TAG;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdImpression();
        }
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdImpression();
        }
    }

    @Override public void onAdLoaded() {
        AdKey adKey = adConfig.adKey;
        // The key's status and validDuration are set before the owner's listener is told, so that
        // listener sees the key already updated.
        adKey.setStatus(1);
        adKey.validDuration = 3000000L;
        // Unlike the other events, a successful load is not passed to the listener given to the
        // constructor.
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdLoaded();
        }
    }

    @Override public void onAdOpened() {
        /*
         * Called when an ad opens an overlay that covers the screen.
         */
        String tag = owner.TAG;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdOpened();
        }
        if (owner.findListener(adConfig.adKey) != null) {
            owner.findListener(adConfig.adKey).onAdOpened();
        }
    }

}
