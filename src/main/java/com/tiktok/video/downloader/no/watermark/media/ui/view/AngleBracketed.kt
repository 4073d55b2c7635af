/*
 * Wraps a symbol so that its string form is the symbol in angle brackets, for example "<T>".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class AngleBracketed(private val symbol: String) {

    override fun toString() = "<$symbol>"
}
