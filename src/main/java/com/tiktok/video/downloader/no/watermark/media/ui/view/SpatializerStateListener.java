/*
 * Forwards both spatializer callbacks, enabled changes and availability changes, to the same
 * handler method. The Spatializer and the new boolean value are dropped, so the handler has to
 * read any state it needs for itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.Spatializer;

public class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final SpatializerStateHandler manager;

    public SpatializerStateListener(SpatializerStateHandler manager) {
        this.manager = manager;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.manager.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        this.manager.onSpatializerStateChanged();
    }
}
