/*
 * Stateless singleton function objects, passed as callbacks for turning sequences into iterators
 * and for folding over CoroutineContext elements. None holds state, so one shared instance of each
 * can serve every caller.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.jvm.internal.Lambda

object CoroutineBuilders {
    object IteratorMapper : Lambda<Iterator<Any>>(1), Function1<Sequence<Any>, Iterator<Any>> {

        override fun invoke(p1: Sequence<Any>): Iterator<Any> {
            // Only forwards to the sequence's own iterator, so each call starts a fresh iteration.
            return p1.iterator()
        }
    }

    // Adds each element to the context, copying thread-local elements first
    object ContextFoldPlus : Lambda<CoroutineContext>(2), Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

        override fun invoke(p1: CoroutineContext, p2: CoroutineContext.Element): CoroutineContext {
            if (p2 is ThreadLocalElement) return p1.plus(p2.copyValue())
            return p1.plus(p2)
        }
    }

    object ContainsElementPredicate : Lambda<Boolean>(2), Function2<Boolean, CoroutineContext.Element, Boolean> {

        override fun invoke(p1: Boolean, p2: CoroutineContext.Element): Boolean {
            // Once the accumulator is true it stays true, so a fold starting from false returns
            // whether any element is a ThreadLocalElement.
            return p1 || p2 is ThreadLocalElement
        }
    }

    object NoOpAction : Lambda<Unit>(1), Function1<Any, Unit> {

        /**
         * Ignores its argument, for places that need a callback but no action.
         */
        override fun invoke(p1: Any) {
        }
    }
}
