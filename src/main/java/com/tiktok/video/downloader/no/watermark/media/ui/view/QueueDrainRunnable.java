/*
 * Worker loop that takes entries from a TaskQueue's pending queue one at a time and passes each to
 * the queue's handle method, in removal order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Objects;

public class QueueDrainRunnable implements Runnable {
    public final TaskQueue queue;

    public QueueDrainRunnable(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        TaskQueue taskQueue = queue;
        Objects.requireNonNull(taskQueue);
        while (true) {
            try {
                taskQueue.handle((TaskQueue.Entry) taskQueue.pendingQueue.remove());
            } catch (InterruptedException unused) {
                // Restores the thread's interrupt flag; the loop has no exit condition and carries
                // on.
                Thread.currentThread().interrupt();
            }
        }
    }
}
