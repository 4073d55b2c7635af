/*
 * Runnable adapter that passes its owner to the static TaskRunner.runTask on each run, so a
 * TaskRunner can be handed to anything that expects a Runnable.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class RunnableDelegate implements Runnable {

    public final TaskRunner owner;

    public RunnableDelegate(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskRunner.runTask(this.owner);
    }
}
