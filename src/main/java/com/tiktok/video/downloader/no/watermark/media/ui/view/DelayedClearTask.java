/*
 * Runnable that empties the shared MessageBus queue and clears its owner's pendingTask, but only
 * while the owner's config is enabled; otherwise a run does nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class DelayedClearTask implements Runnable {
    public final ClearTaskHost owner;

    public DelayedClearTask(ClearTaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.config.enabled) {
            MessageBus.getInstance().queue().clear();
            this.owner.pendingTask = null;
        }
    }
}
