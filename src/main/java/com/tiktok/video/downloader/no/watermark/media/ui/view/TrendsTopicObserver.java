package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;

/**
 * Passes every value, including null, to the callback unchanged.
 */
public final class TrendsTopicObserver implements Observer {
    public final OneArgCallback callback;

    public TrendsTopicObserver(OneArgCallback callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
