/*
 * Shows the cancel-download dialog and wires its continue and yes buttons to two listeners, each
 * given this dialog. The window width is a fixed fraction of the screen width, and the height
 * wraps the content.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.WindowManager
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogCancelDownloadBinding

/**
 * Show cancel download dialog
 */
class CancelDownloadDialog(
    context: Context,
    val listener: DialogCallback?
) : BaseBindingDialog<DialogCancelDownloadBinding>(context, true) {
    override fun createBinding() = DialogCancelDownloadBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.tvContinue.setOnClickListener(DialogDismissClickListener(this))
        binding.tvYes.setOnClickListener(ConfirmCancelClickListener(this))
    }

    /**
     * On a 1080-pixel-wide screen, 0.74 * 1080 = 799.2, which toInt truncates to 799.
     */
    override fun getWindowWidth() = (WINDOW_WIDTH * AppUtils.getScreenWidth(context)).toInt()

    override fun getWindowHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    companion object {
        private const val WINDOW_WIDTH = 0.74F
    }
}
