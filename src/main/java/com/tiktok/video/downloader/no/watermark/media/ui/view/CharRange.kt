/*
 * A closed character range with step one, built on CharProgression, whose start and end are its
 * first and last.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun contains(value: Char): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    /**
     * Every empty range equals every other empty range, whatever their bounds.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Because empty ranges are all equal, they share the hash -1; e.g. 'b'..'a' and 'z'..'c' both
     * give -1.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.hashCode() + last.hashCode())

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // Empty range: start lies after end
            CharRange('\u0001', '\u0000')
        }
    }
}
