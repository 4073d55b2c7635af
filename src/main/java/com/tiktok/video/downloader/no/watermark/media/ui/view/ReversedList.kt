/*
 * A live reversed view over a mutable list: each index is mapped to the mirrored delegate
 * position, so reads and writes go straight to the backing list, and size and clear are shared.
 * Iterators wrap a delegate list iterator with directions swapped.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ReversedList<T>(private val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override val size: Int get() = delegate.size

    override fun add(index: Int, element: T) {
        delegate.add(reversedPosition(index), element)
    }

    override fun removeAt(index: Int): T = delegate.removeAt(reversedIndex(index))

    override fun get(index: Int): T = delegate[reversedIndex(index)]

    override fun set(index: Int, element: T): T = delegate.set(reversedIndex(index), element)

    override fun clear() = delegate.clear()

    override fun iterator(): MutableIterator<T> {
        return ReversedListIterator(this)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ReversedListIterator(this)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return ReversedListIterator(this, index)
    }

    class ReversedListIterator<E>(
        private val reversedList: ReversedList<E>,
        index: Int = 0
    ) : MutableListIterator<E> {

        private val iterator = reversedList.delegate.listIterator(reversedList.reversedPosition(index))

        override fun hasNext(): Boolean = iterator.hasPrevious()

        override fun next(): E = iterator.previous()

        override fun hasPrevious(): Boolean = iterator.hasNext()

        override fun previous(): E = iterator.next()

        override fun previousIndex(): Int = reversedList.lastIndex - iterator.nextIndex()

        /**
         * Indices mirror against lastIndex: with size 3 and the delegate cursor at 3 (start of the
         * view), the delegate's previousIndex is 2, so nextIndex is 2 - 2 = 0.
         */
        override fun nextIndex(): Int = reversedList.lastIndex - iterator.previousIndex()

        override fun add(element: E) {
            // The delegate inserts before its cursor and moves past the new element; stepping back
            // leaves that element behind the cursor in view order, as add requires.
            iterator.add(element)
            iterator.previous()
        }

        override fun set(element: E) {
            iterator.set(element)
        }

        override fun remove() {
            iterator.remove()
        }
    }
}
