/*
 * Presents a LongArray as a read-only collection of ULong by reinterpreting each stored bit
 * pattern. Membership checks are delegated to AppUtils.containsLong.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ULongArrayCollection(
    val storage: LongArray
) : Collection<ULong> {
    class ULongArrayIterator(
        val array: LongArray
    ) : Iterator<ULong> {
        var index = 0

        override operator fun hasNext(): Boolean {
            return index < array.size
        }

        override operator fun next(): ULong {
            // The failing index goes into the exception message, e.g. "3" for a three-element
            // array.
            if (index >= array.size) throw NoSuchElementException("$index")
            // A stored -1 comes back as ULong.MAX_VALUE, because the conversion keeps the bits.
            return array[index++].toULong()
        }
    }

    override operator fun contains(element: ULong): Boolean {
        val result =
            AppUtils.containsLong(
                storage,
                element.toLong()
            )
        return result
    }

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        // Any element that is not a ULong makes the result false, and an empty argument yields
        // true.
        return (elements as Collection<*>).all { it is ULong && AppUtils.containsLong(storage, it.toLong()) }
    }

    override fun equals(other: Any?): Boolean {
        return other is ULongArrayCollection && storage == other.storage
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun iterator(): Iterator<ULong> {
        return ULongArrayIterator(storage)
    }

    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }
}
