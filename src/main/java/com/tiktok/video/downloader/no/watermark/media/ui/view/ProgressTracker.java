/*
 * Abstract contract to reset, take a float progress value and report elapsed time in milliseconds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class ProgressTracker {
    public abstract void reset();

    public abstract void setProgress(float progress);

    public abstract long getElapsedMillis();
}
