/*
 * Bridges a Play services Task to a FetchHandler: when the task completes, then() hands the task,
 * the millisecond delay and the extras map captured at construction to continueFetch, and returns
 * that result unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class ChainedTaskContinuation implements Continuation {
    public final FetchHandler target;
    public final long delayMillis;
    public final Map extras;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return this.target.continueFetch(task, this.delayMillis, this.extras);
    }

    public ChainedTaskContinuation(FetchHandler target, long delayMillis, Map extras) {
        this.target = target;
        this.delayMillis = delayMillis;
        this.extras = extras;
    }
}
