/*
 * A mutable set whose elements are the keys of a MapBuilder: reads and writes go straight to the
 * backing map, so set and map stay in step. Bulk operations call checkIsMutable first, then use
 * the element-by-element loops of AbstractMutableSet.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

class BuilderSet<E>(val backing: MapBuilder<E, *>) : MutableSet<E>, AbstractMutableSet<E>(), Serializable {
    constructor() : this(MapBuilder<E, Nothing>(8))
    /**
     * A non-negative index from put counts as an insertion.
     */
    override fun add(element: E): Boolean = backing.put(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs up front so that an immutable set fails even for an empty collection,
        // where the inherited loop would call nothing.
        backing.checkIsMutable()
        return super.addAll(elements)
    }
    override fun clear() = backing.clear()
    override fun iterator(): MutableIterator<E> {
        val backing = this.backing
        return MapBuilder.KeysIterator(backing)
    }
    override operator fun contains(element: E): Boolean = backing.findKey(element) >= 0
    override val size: Int get() = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
    companion object {
        val EMPTY = BuilderSet<Nothing>(MapBuilder.EMPTY)
    }
}
