/*
 * A task run on an executor to deliver a GPS first-fix event to a LocationManagerCompat
 * transport's callback. It remembers the executor it was queued for. If the transport's executor
 * is no longer that same object when the task runs, the event is dropped, so a task still queued
 * on an old executor cannot reach the callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsFirstFixRunnable implements Runnable {
    public final Executor executor;
    public final int eventCode;
    public final LocationManagerCompat.GpsStatusTransport transport;

    /**
     * The executor passed here must be the transport's executor at queue time, because run
     * compares the two by identity.
     */
    public GpsFirstFixRunnable(LocationManagerCompat.GpsStatusTransport transport, Executor executor, int eventCode) {
        this.transport = transport;
        this.executor = executor;
        this.eventCode = eventCode;
    }

    @Override
    public final void run() {
        // Deliver only while the transport is still bound to this executor
        if (this.transport.mExecutor == this.executor) {
            this.transport.mCallback.onFirstFix(this.eventCode);
        }
    }
}
