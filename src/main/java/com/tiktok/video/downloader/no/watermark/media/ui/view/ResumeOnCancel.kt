package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Hands the element to the job's undelivered-element handler unless it is the
 * [Symbols.UNDEFINED] placeholder.
 */
internal class ResumeOnCancel(
    private val state: Any?,
    private val job: ScheduledJob,
    private val continuation: CompletableContinuation<*>,
) : LambdaBase(1), OneArgFunction<Throwable, UnitValue> {
    /**
     * The throwable is ignored. Only the stored element and the job's handler are used.
     */
    override fun invoke(it: Throwable): UnitValue {
        // Identity check, because UNDEFINED marks that no element was held.
        if (state !== Symbols.UNDEFINED) {
            CoroutineBuilders.callUndeliveredElement(job.onUndeliveredElement, state, continuation.context)
        }
        return UnitValue.INSTANCE
    }
}
