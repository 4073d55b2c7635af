/*
 * Finds the earliest position, at or after startIndex, where any of the given strings occurs, and
 * returns that position paired with the matched string's length, or null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class IndexOfAnyFunction(val strings: List<String>, val ignoreCase: Boolean) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        if (!ignoreCase && strings.size == 1) {
            val string = strings.single()
            val index = sequence.indexOf(string, startIndex)
            if (index < 0) null else index to string.length
        } else {
            // A negative start is clamped to 0. At each position the first string in list order
            // wins, not the longest: for ["ab","abc"] in "xabc", position 1 yields (1, 2).
            val range = if (startIndex < 0) 0..sequence.length else (startIndex..sequence.length)
            range.firstNotNullOfOrNull { index ->
                strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, ignoreCase) }?.let {
                    index to it.length
                }
            }
        }
}
