/*
 * Runs once, after the next layout of a ReadMoreTextView, to record the character offset where its
 * collapsed text ends and then refresh the shown text.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.ViewTreeObserver

class ReadMoreLayoutListener(val textView: ReadMoreTextView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            // Zero collapse lines keeps the first line. -1 is used when collapseLines is negative
            // or the text has fewer lines than that.
            textView.lineEnd = when {
                textView.collapseLines == 0 -> textView.getLayout().getLineEnd(0)
                textView.collapseLines > 0 && textView.lineCount >= textView.collapseLines -> {
                    textView.getLayout().getLineEnd(textView.collapseLines - 1)
                }
                else -> -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if computing lineEnd threw, leaving lineEnd unchanged.
        textView.updateText()
    }

}
