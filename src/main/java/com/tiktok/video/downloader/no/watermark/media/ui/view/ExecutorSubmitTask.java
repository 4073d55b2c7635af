/*
 * When run, wraps task together with its completion callback in a CompletingRunnable and submits
 * that to the owner's delegate executor. The task then executes wherever that executor schedules
 * it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ExecutorSubmitTask implements Runnable {
    public final DelegatingScheduler owner;
    public final Runnable task;
    public final DelegatingFuture.Completer callback;

    public ExecutorSubmitTask(DelegatingScheduler owner, Runnable task, DelegatingFuture.Completer callback) {
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DelegatingScheduler owner = this.owner;
        owner.delegate.execute(new CompletingRunnable(task, callback));
    }
}
