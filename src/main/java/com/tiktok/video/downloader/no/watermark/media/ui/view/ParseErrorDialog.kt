package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogParseErrorBinding

/**
 * Shown when a link was parsed but gave nothing to download; OK closes it.
 */
class ParseErrorDialog(context: Context) : BaseBindingDialog<DialogParseErrorBinding>(context, true) {

    override fun createBinding(): DialogParseErrorBinding = DialogParseErrorBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.root.findViewById<TextView>(R.id.tv_title)?.setText(R.string.parse_failed_tip)
        // messageText is the OK button (tv_ok)
        binding.messageText.setOnClickListener { dismiss() }
    }

    // The same width as the other error dialogs: 74% of the screen
    override fun getWindowWidth(): Int = (AppUtils.getScreenWidth(context) * 0.74).toInt()

    override fun getWindowHeight(): Int = -2
}
