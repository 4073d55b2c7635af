package com.tiktok.video.downloader.no.watermark.media.ui.view

@JvmInline
value class UnsignedInt(
    private val value: Int
) : Comparable<UnsignedInt> {
    // Flipping the sign bit makes signed comparison order the values as unsigned.
    override fun compareTo(other: UnsignedInt): Int {
        // For example, -1 (0xFFFFFFFF) becomes Int.MAX_VALUE, so it sorts above 1.
        return (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)
    }

    // Prints the value as an unsigned number.
    override fun toString(): String = (value.toLong() and 0xFFFFFFFFL).toString()

    companion object
}
