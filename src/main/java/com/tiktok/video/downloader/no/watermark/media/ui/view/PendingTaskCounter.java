package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Counts pending tasks and runs {@link #onZero} once the count drops to zero or below.
 */
public class PendingTaskCounter {

    public int pendingCount;
    public Runnable onZero;

    public PendingTaskCounter() {
        pendingCount = 0;
    }

    /**
     * Increment the task counter.
     */
    public synchronized void increment() {
        pendingCount++;
    }

    /**
     * Decrement the task counter.
     */
    public synchronized void decrement() {
        // onZero runs on every decrement that leaves the count at zero or below, so repeated
        // decrements run it repeatedly. It runs while the monitor is held.
        pendingCount--;
        if (pendingCount <= 0 && onZero != null) {
            onZero.run();
        }
    }
}
