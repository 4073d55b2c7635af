/*
 * Stateless function object that returns true only when the string has no characters, so a string
 * of spaces counts as non-empty.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object EmptyStringPredicate : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return input.isEmpty()
    }
}
