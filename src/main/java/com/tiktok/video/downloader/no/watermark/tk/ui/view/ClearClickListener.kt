/*
 * One button has two roles, chosen by its activated state: when activated it clears the input,
 * otherwise it pastes the clipboard's text.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user.BatchUserFragment

/** The input's button: clears typed text (active), else pastes the clipboard's text. */
class ClearClickListener(private val fragment: BatchUserFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val input = fragment.binding.etInput
        if (v.isActivated) {
            input.setText("")
        } else {
            // With no clipboard text the input is left as it is; pasted text is trimmed and the
            // cursor is set after it.
            getClipboardText(MyApp.getInstance())?.let {
                input.setText(it.trim())
                input.setSelection(input.text.length)
            }
        }
    }
}
