package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.CancellationException

public interface Job : CoroutineContext.ContextElement {

    /**
     * Key under which a Job is stored in, and looked up from, a CoroutineContext.
     */
    object JobKey : CoroutineContext.Key<Job>

    fun cancelJob(cause:CancellationException)

    val isActive: Boolean

    /**
     * The parent of this job, or null if it has none.
     */
    val parent: Job?


    fun invokeOnCompletionHandle(handle: (Throwable?) -> Unit): Disposable

    /**
     * Suspends until this job is complete.
     */
    public suspend fun join()

    /**
     * AwaitableJob disposes the returned handle when its awaiter is cancelled.
     */
    fun invokeOnCompletion(onCancelling: Boolean,invokeImmediately: Boolean,handler: (Throwable?) -> Unit): Disposable


    /**
     * Attaches the given child to this job and returns a handle for it.
     */
    public fun attachChild(child: ChildAttachable): ChildHandle

    public fun getCancellationException(): CancellationException

    public fun start(): Boolean

}
