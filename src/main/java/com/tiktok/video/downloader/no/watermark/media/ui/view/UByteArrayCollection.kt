/*
 * Presents a ByteArray as a read-only collection of UnsignedByte, where each element wraps one
 * stored byte. The private iterator walks the array in index order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class UByteArrayCollection(private val storage: ByteArray) :
    Collection<UnsignedByte> {
    override val size: Int
        get() = storage.size

    /**
     * Membership is a linear scan of the stored bytes for the element's value.
     */
    override fun contains(element: UnsignedByte): Boolean = element.value in storage

    /**
     * Any element that is not an UnsignedByte makes the result false, and an empty collection
     * gives true.
     */
    override fun containsAll(elements: Collection<UnsignedByte>): Boolean =
        (elements as Collection<*>).all { it is UnsignedByte && it.value in storage }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UnsignedByte> = UByteArrayIterator(storage)

    override fun equals(other: Any?): Boolean =
        other is UByteArrayCollection && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"

    /**
     * An [Iterator] over a sequence of the unsigned byte values.
     */
    private class UByteArrayIterator(private val array: ByteArray) : Iterator<UnsignedByte> {
        private var index = 0

        override fun hasNext() = index < array.size

        /**
         * Once past the end, this throws NoSuchElementException carrying the current index.
         */
        override fun next() =
            if (index < array.size) UnsignedByte(array[index++]) else throw NoSuchElementException(
                index.toString()
            )
    }
}
