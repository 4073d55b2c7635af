/*
 * Schedules a task, fixed at construction, on the executor's scheduler after a set delay, and
 * wraps it so it can report to a completion object given at scheduling time.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The {@code DelayedTaskScheduler} is responsible for adding delayed tasks.
 */
public final class DelayedTaskScheduler implements ScheduledTaskRunner.Scheduler {

    public final TaskExecutor executor;

    public final Runnable task;

    public final long delay;

    public final TimeUnit unit;

    public DelayedTaskScheduler(
            TaskExecutor executor,
            Runnable runnable,
            long delay,
            TimeUnit unit) {
        this.executor = executor;
        this.task = runnable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskRunner.Completion completion) {
        final TaskExecutor finalExecutor = this.executor;
        final Runnable finalTask = this.task;
        final long finalDelay = this.delay;
        final TimeUnit finalUnit = this.unit;
        // The wrapper gets the executor, the task and the completion; each call schedules a new
        // run, and the returned future can cancel that pending run.
        return finalExecutor.scheduler.schedule(new ExecutorSubmitTask(finalExecutor, finalTask, completion), finalDelay, finalUnit);
    }

}
