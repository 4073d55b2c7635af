/*
 * LiveData Observer adapter that forwards each changed value, as received and possibly null, to a
 * Kotlin one-argument function.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SongsFunctionObserver implements Observer {
    public final Function1 callback;

    public SongsFunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
