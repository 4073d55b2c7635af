package com.tiktok.video.downloader.no.watermark.media.ui.view

object CollectionToArray {
    @JvmField val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * An empty collection yields the shared EMPTY_ARRAY; otherwise the result's length equals the
     * elements actually iterated.
     */
    fun toArray(collection: Collection<*>): Array<Any?> {
        // Estimate size of array; be prepared to see more or fewer elements
        val size = collection.size
        if (size != 0) {
            val iter = collection.iterator()
            if (iter.hasNext()) {
                var r = arrayOfNulls<Any?>(size)
                var i = 0
                while (true) {
                    val next = i + 1
                    r[i] = iter.next()
                    // r is full; it is returned as it is only when the iterator is done too.
                    if (next >= r.size) {
                        if (!iter.hasNext()) {
                            return r
                        }
                        // more elements than expected: grow by about half
                        var newSize = (next * 3 + 1) ushr 1
                        // For next = 10, newSize is 31 ushr 1 = 15. Once next * 3 + 1 no longer
                        // fits in 32 bits, newSize drops to at most next, so the cap is used.
                        if (newSize <= next) {
                            // At the cap there is no room to grow, so OutOfMemoryError is thrown.
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        r = r.copyOf(newSize)
                    } else if (!iter.hasNext()) { // fewer elements than expected
                        return r.copyOf(next)
                    }
                    i = next
                }
            }
        }
        return EMPTY_ARRAY
    }

    // Fills the given array when it is large enough, else a new one of the same component type
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        // Estimate size of array; be prepared to see more or fewer elements
        val size = collection.size
        // A null in slot 0 marks an empty result in the caller's array.
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                // Reuse is decided by size alone; if more elements arrive, the caller's array is
                // left filled and a grown copy is returned.
                var r: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    val next = i + 1
                    r[i] = it.next()
                    if (next >= r.size) {
                        if (!it.hasNext()) {
                            return r
                        }
                        // more elements than expected: grow by about half
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        r = r.copyOf(newSize)
                    } else if (!it.hasNext()) {
                        if (r === array) { // Will fit: mark the end with null and return
                            array[next] = null
                            return array
                        }
                        // r is a new array here, so it is trimmed to the count read.
                        return r.copyOf(next)
                    }
                    i = next
                }
            }
            // A nonzero size with no elements is handled like an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }
}
