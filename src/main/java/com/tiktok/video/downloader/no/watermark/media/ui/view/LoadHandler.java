package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Preloads ad slots one after another; onComplete runs when none is left. */
public class LoadHandler implements LifecycleEvent {
    public final Outer outer;
    public final Runnable onComplete;

    public LoadHandler(Outer outer, Runnable onComplete) {
        this.outer = outer;
        this.onComplete = onComplete;
    }

    /** The queue of slots still to load and the loader that loads them. */
    public static class Outer {
        public final List<AdRequestData> pendingRequests = new ArrayList<>();
        public final BaseAdLoader2 loader;

        public Outer(BaseAdLoader2 loader) {
            this.loader = loader;
        }

        public void continueLoad(AdRequestData data, Runnable onComplete) {
            loader.loadBanner(data, new LoadHandler(this, onComplete));
        }
    }

    /** One slot is done (loaded or not): the next one loads, or onComplete runs. */
    public void complete(Object result) {
        if (outer.pendingRequests.isEmpty()) {
            onComplete.run();
        } else {
            outer.continueLoad(outer.pendingRequests.remove(0), onComplete);
        }
    }

    @Override
    public void onAdClicked() {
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
