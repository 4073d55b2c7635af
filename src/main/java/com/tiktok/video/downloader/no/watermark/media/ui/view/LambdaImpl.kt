/*
 * Base for lambdas that are also continuations, with their arity. toString goes through Reflection
 * only when there is no completion.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class LambdaImpl(override val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?>  {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
