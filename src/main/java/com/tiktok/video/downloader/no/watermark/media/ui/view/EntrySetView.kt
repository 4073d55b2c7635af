/*
 * Mutable view of a MapBuilder's entries. Size, lookups, iteration and removals go straight to the
 * backing map, so changes show in both. Adding is unsupported, and each removing call first runs
 * the backing map's checkIsMutable.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class EntrySetView<K, V>(val backing: MapBuilder<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapBuilder.EntriesItr(backing)

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        // An entry is removed only if its key is present and its stored value equals the entry's
        // value. For map {a=1}, remove(a=2) returns false and remove(a=1) deletes the key.
        val i = backing.findKey(element.key)
        if (i < 0)
            return false

        if (backing.valuesArray!![i] != element.value)
            return false

        backing.removeKeyAt(i)
        return true
    }

    override fun clear() {
        backing.clear()
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // Checking before super makes a read-only builder fail even when nothing would be removed.
        backing.checkIsMutable()

        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()

        return super.removeAll(elements)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)
}
