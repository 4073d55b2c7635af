/*
 * A TextView that wraps all text it is given in a span with one fixed background colour, so the
 * colour covers only the characters and not the whole view.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class BackColorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val message = "setText: text = $text"
        // Null text becomes an empty string, and the span then covers zero characters.
        val builder = SpannableString(text ?: "")
        val span = BackgroundColorSpan(Color.parseColor("#6436C6"))
        builder.setSpan(span, 0, text?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(builder, type)
    }
}
