/*
 * LiveData observer that passes each emitted value, unchanged and including null, straight to a
 * Kotlin one-argument function.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class TrendsTopicObserver implements Observer {
    public final Function1 callback;

    public TrendsTopicObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
