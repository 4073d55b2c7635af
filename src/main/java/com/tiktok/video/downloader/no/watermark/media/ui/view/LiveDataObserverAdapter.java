/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each value given to onChanged
 * goes straight to the callback, and the callback's result is dropped.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer {
    public final Function1 callback;

    public LiveDataObserverAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
