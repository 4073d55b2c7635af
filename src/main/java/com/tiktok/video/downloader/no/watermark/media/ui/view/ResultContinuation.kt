package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation chỉ trả lại kết quả nhận được (ném lỗi nếu kết quả là failure).
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class ResultContinuation(completion: Continuation<*>?, context: CoroutineContext?) :
    ContinuationImpl(completion as Continuation<Any?>, context) {

    /**
     * Success values pass straight through, while a failure is rethrown so the exception becomes
     * the outcome.
     */
    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = result.getOrThrow()
}
