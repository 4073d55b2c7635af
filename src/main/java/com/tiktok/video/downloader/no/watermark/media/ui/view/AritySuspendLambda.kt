/*
 * Base for suspend lambdas with a fixed arity. Its toString output depends on whether a completion
 * continuation was supplied.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class AritySuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion), FunctionBase<Any?> {

    /**
     * Lambda form: with no completion, toString renders it as a lambda.
     */
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        return if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
    }
}
