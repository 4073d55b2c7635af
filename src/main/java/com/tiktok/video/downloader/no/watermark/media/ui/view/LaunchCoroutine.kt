/*
 * Launches a coroutine whose block is bound once, with this coroutine as receiver and completion,
 * then started cancellably from onStart.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal class LaunchCoroutine(
    context: ExecutionContext,
    block: TwoArgFunction<in LaunchScope, in Continuation2<in UnitValue>, out Any?>
) : ExceptionReportingCoroutine(context, false) {
    /**
     * Built at construction, so onStart only has to start it.
     */
    private val deferred: Continuation2<UnitValue> = AppUtils.createContinuation(block, this, this)
    override fun onStart() {
        CoroutineBuilders.startCancellable(deferred, this)
    }
}
