/*
 * Shows a retry dialog after an ad fails. show3 logs a "fail_ad" analytics event, then creates and
 * opens the dialog. The try-again button dismisses the dialog and then runs the caller's callback,
 * and the close icon gets a separate listener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.ViewGroup
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogAdFailedBinding

class AdFailedDialog(context: Context, @JvmField val callback: () -> Unit) :
    BaseBindingDialog<DialogAdFailedBinding>(context, true) {
    companion object {
        @JvmStatic
        fun show3(context: Context, callback: () -> Unit) {
            Analytics.logEvent("fail_ad", "show")
            val dialog = AdFailedDialog(context, callback)
            dialog.show()
        }
    }

    override fun createBinding(): DialogAdFailedBinding {
        return DialogAdFailedBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as DialogAdFailedBinding).tvTryAgain.setOnClickListener {
            // Dismissal comes first, so the callback runs after this dialog has been asked to
            // close.
            dismiss()
            callback()
        }
        (binding as DialogAdFailedBinding).ivClose.setOnClickListener(FailAdCloseListener(this))
    }

    override fun getWindowWidth(): Int {
        // The width is 74% of the screen width, truncated. For example, 1080 px gives 799.
        return (AppUtils.getScreenWidth(context) * 0.74f).toInt()
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
