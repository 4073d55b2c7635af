/*
 * Shows a parse-loading dialog from its view binding. The dialog ignores touches outside it and
 * reports taps on its animation view to the callback as a cancel.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogParseLoadingBinding

class ParseLoadingDialog(context: Context, val listener: DialogCallback)
    : BaseBindingDialog<DialogParseLoadingBinding>(context) {
    override fun createBinding(): DialogParseLoadingBinding =
        DialogParseLoadingBinding.inflate(layoutInflater)

    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun setupViews(): Unit = binding.run {
        lavParseAni.setOnClickListener {
            listener.onCancel()
        }
    }
    companion object {
        /**
         * Shared slot for one dialog instance, which this class never assigns.
         */
        var current: ParseLoadingDialog? = null
    }
}
