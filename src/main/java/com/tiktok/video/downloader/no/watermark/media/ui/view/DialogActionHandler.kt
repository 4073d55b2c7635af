package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity

/**
 * The parse loading dialog's callback: cancelling it stops the running parse of the activity's
 * view model and hides the loading state.
 */
class DialogActionHandler(private val activity: BaseActivity<*, *>) : DialogCallback {
    override fun onCancel() {
        activity.viewModel.launchCoroutine { cancelParseCoroutine(activity.viewModel) }
    }
}
