/*
 * Finds the first of the given chars at or after startIndex and returns its index with length 1,
 * e.g. (2, 1) for 'b' in "xxb".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class CharArrayFinder(val chars: CharArray, val ignoreCase: Boolean) :
    (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = input.indexOfAny(chars, startIndex, ignoreCase)
        return if (index < 0) null else index to 1
    }
}
