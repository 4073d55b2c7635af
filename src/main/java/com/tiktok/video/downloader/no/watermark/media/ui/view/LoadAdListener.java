/*
 * Per-slot listener for banner preloads. It records the outcome on the loader: state 1 and a
 * loadTime stamp on load, or state 2 on failure. When the listener is a LoadHandler, it then calls
 * complete so the next queued slot loads.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Hears the preload of one slot's banner and moves the preload queue on. */
public class LoadAdListener extends AdListener {
    public final BaseAdLoader2 loader;
    public final LifecycleEvent listener;
    public final AdSlot adSlot;

    public LoadAdListener(BaseAdLoader2 loader, LifecycleEvent listener, AdSlot adSlot) {
        this.loader = loader;
        this.listener = listener;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdLoaded() {
        loader.setLoadState(adSlot.adRequest, "", 1);
        // Wall-clock milliseconds of the successful load, kept on the slot's request.
        adSlot.adRequest.loadTime = System.currentTimeMillis();
        if (listener instanceof LoadHandler) {
            ((LoadHandler) listener).complete(adSlot);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.setLoadState(adSlot.adRequest, "", 2);
        // complete(null) still moves the queue on, so one failed slot does not stop the rest.
        if (listener instanceof LoadHandler) {
            ((LoadHandler) listener).complete(null);
        }
    }
}
