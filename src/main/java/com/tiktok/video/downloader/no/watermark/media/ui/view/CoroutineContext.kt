/*
 * Defines a key-indexed context in which each Element is itself a context holding only itself, and
 * contexts are merged by folding.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R

    fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext
    interface Element : CoroutineContext {

        val key: CoroutineContext.Key<*>

        override operator fun <E : CoroutineContext.Element> get(key: Key<E>): E? {
            // Keys are matched with ==, and a match returns this element cast to the requested
            // type.
            if (this.key == key) return this as E else return null
        }

        override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R {
            return operation.invoke(initial, this);
        }

        override fun plus(context: CoroutineContext): CoroutineContext {
            // Adding the empty context changes nothing, so this element is returned without
            // folding.
            if (context === EmptyContext) return this;
            // Otherwise the fold starts from this element and passes each element of the given
            // context to ContextElementMerger to build the result.
            return context.fold(this, ContextElementMerger);
        }

        override fun minusKey(key: Key<*>): CoroutineContext {
            if (this.key == key) return EmptyContext else return this;
        }
    }

    interface Key<E : Element>
}
