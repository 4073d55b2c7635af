/*
 * Timeout task for a cancellable location request: when run, it ends the wait by passing a null
 * location to the listener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;

public final class LocationTimeoutRunnable implements Runnable {
    public final LocationManagerCompat.CancellableLocationListener listener;

    public LocationTimeoutRunnable(LocationManagerCompat.CancellableLocationListener cancellableLocationListener) {
        this.listener = cancellableLocationListener;
    }

    @Override
    public final void run() {
        LocationManagerCompat.CancellableLocationListener cancellableLocationListener = this.listener;
        // The stored timeout is cleared first, so the listener no longer refers to this task when
        // it handles the null location.
        cancellableLocationListener.mTimeoutRunnable = null;
        cancellableLocationListener.onLocationChanged((Location) null);
    }
}
