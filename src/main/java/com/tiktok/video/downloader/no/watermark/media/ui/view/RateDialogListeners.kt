package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.DialogInterface
import android.view.View

/** The five-star picture of [RateDialog]: the user rates, the dialog closes. */
class StarClickListener(private val dialog: RateDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onPositive()
        dialog.dismiss()
    }
}

/** The text under the stars of [RateDialog]: closes it without a rating. */
class TitleClickListener(private val dialog: RateDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onNegative()
        dialog.dismiss()
    }
}

/** Every close of [RateDialog]: the caller hears of it. */
class RateDismissListener(private val dialog: RateDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        dialog.listener?.onDismiss()
        dialog.dismissCallback()
    }
}
