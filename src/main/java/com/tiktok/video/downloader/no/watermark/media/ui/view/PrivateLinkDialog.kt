package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogLinkErrorBinding

/**
 * Shown when a parsed link leads to a private video or one of a private account; OK closes it.
 */
class PrivateLinkDialog(context: Context) : BaseBindingDialog<DialogLinkErrorBinding>(context, true) {

    override fun createBinding(): DialogLinkErrorBinding = DialogLinkErrorBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.root.findViewById<TextView>(R.id.tv_title)?.setText(R.string.private_video_tip)
        // messageText is the OK button (tv_ok)
        binding.messageText.setOnClickListener(DismissClickListener2(this))
    }

    // The same width as the other error dialogs: 74% of the screen
    override fun getWindowWidth(): Int = (AppUtils.getScreenWidth(context) * 0.74).toInt()

    override fun getWindowHeight(): Int = -2
}
