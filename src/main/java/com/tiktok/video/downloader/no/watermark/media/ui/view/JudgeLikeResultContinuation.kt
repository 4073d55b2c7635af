/*
 * Continuation state for BoosterVM.judgeLikeResult. It keeps two saved values, the latest result
 * and a resume label, and re-enters that function with itself on each resume.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

@Suppress("UNCHECKED_CAST")
class JudgeLikeResultContinuation(val booster: BoosterVM, value: Continuation<in JudgeLikeResultContinuation>?) :
    ContinuationImpl(value as Continuation<Any?>?) {
    var savedState1: Any? = null
    var savedState2: Any? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return BoosterVM.judgeLikeResult(booster, this)
    }
}
