/*
 * Cancellation exception that carries the job it belongs to. It records no stack trace, and
 * instances compare by value instead of identity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

internal class JobCancellationException(
    message: String,
    cause: Throwable?,
    @Transient val job: Job
) : CancellationException(message) {
    // The stack trace is always left empty
    public override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    init {
        // The cause is attached through initCause because the superclass constructor used here
        // takes only a message; a null cause leaves it unset.
        if (cause != null) initCause(cause)
    }

    /**
     * Two instances are equal when message, job and cause all match, and hashCode mixes the same
     * three fields; a null cause adds 0 to the hash.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is JobCancellationException &&
                other.message == message &&
                other.job == job &&
                other.cause == cause

    // message is never null in fact
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    /**
     * Appends the job to the standard exception text.
     */
    override fun toString(): String = "${super.toString()}; job=$job"
}
