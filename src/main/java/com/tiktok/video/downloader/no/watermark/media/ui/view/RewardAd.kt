package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.content.Context
import com.tiktok.video.downloader.no.watermark.tk.R

/**
 * The loading dialog shown while a rewarded ad loads (handed to RewardedAdProvider.show) or while
 * a purchase is under way; [onCancel] runs when the user backs out of it.
 */
class RewardAd(context: Context, private val onCancel: () -> Unit) : Dialog(context, R.style.FullScreenStyle) {

    init {
        setContentView(R.layout.dialog_ad_loading)
        setOnCancelListener { onCancel() }
    }

    /** Closes the dialog and forgets it. */
    fun release() {
        if (isShowing) {
            dismiss()
        }
        if (instance === this) {
            instance = null
        }
        if (dialog === this) {
            dialog = null
        }
    }

    companion object {
        /** The dialog of the rewarded ad shown last. */
        var instance: RewardAd? = null

        /** The dialog shown while a purchase is under way. */
        var dialog: RewardAd? = null

        fun dismiss() {
            dialog?.release()
        }
    }
}
