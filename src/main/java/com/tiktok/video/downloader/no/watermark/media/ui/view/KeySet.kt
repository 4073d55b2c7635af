/*
 * A key-set view over a MapBuilder, where reads, removals and iteration go straight to the backing
 * map and adding is refused, since a key needs a value.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class KeySet<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        // findKey and removeKey give a negative index when the key is absent.
        return backing.findKey(element) >= 0
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return MapBuilder.KeyIterator(backing)
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element) >= 0
    }

    /**
     * The mutability check runs first, so it happens even when the inherited loop removes nothing.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
