/*
 * Builds a mask with one bit per element of the descriptor and pre-sets the bits past the element
 * count, so only real elements start cleared.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class BitMask(
    val descriptor: ElementDescriptor,
    val readIfAbsent: (descriptor: ElementDescriptor, index: Int) -> Boolean
) {
    var bits: Long
    val extraBits: LongArray

    init {
        val size = descriptor.elementsCount()
        if (size <= java.lang.Long.SIZE) {
            // Size 64 takes 0L because a JVM Long shift by 64 acts as a shift by 0; size 3 gives
            // -1L shl 3, clearing bits 0 to 2.
            bits = if (size != java.lang.Long.SIZE) {
                -1L shl size
            } else {
                0L
            }
            extraBits = EMPTY_BITS
        } else {
            bits = 0L
            // Size 100 needs (99 ushr 6) = 1 extra word, and 100 and 63 = 36, so that word's bits
            // 36 to 63 are pre-set.
            extraBits = LongArray(((size - 1) ushr 6))
            if (size and 0x3f != 0) {
                extraBits[extraBits.lastIndex] = -1L shl size
            }
        }
    }

    companion object {
        @Deprecated("0.12")
        private val EMPTY_BITS = LongArray(0)
    }
}
