/*
 * Runnable that replaces a VideoSurfaceView's SurfaceTexture with a new one and wraps it in a
 * fresh Surface. It announces that surface to every listener, then releases the previous texture
 * and surface.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceUpdater implements Runnable {

    public final VideoSurfaceView owner;
    public final SurfaceTexture texture;

    public SurfaceUpdater(VideoSurfaceView owner, SurfaceTexture texture) {
        this.owner = owner;
        this.texture = texture;
    }

    @Override
    public final void run() {
        VideoSurfaceView view = this.owner;
        SurfaceTexture newTexture = this.texture;
        // The old references are captured before the fields are overwritten so they can be
        // released after the swap; the null checks below cover a view that had none.
        SurfaceTexture oldTexture = view.surfaceTexture;
        Surface oldSurface = view.surface;
        Surface surface = new Surface(newTexture);
        // Both fields are assigned before any listener runs, so a listener that reads the view
        // already sees the new texture and surface.
        view.surfaceTexture = newTexture;
        view.surface = surface;
        for (VideoSurfaceView.VideoSurfaceListener listener : view.listeners) {
            listener.onVideoSurfaceCreated(surface);
        }
        // release the previous texture and surface once listeners have the new one
        if (oldTexture != null) {
            oldTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }
}
