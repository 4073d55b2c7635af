/*
 * Rating dialog built on a view binding and cancelable by touching outside. It hands its dismiss
 * handling and its two click handlers to listener objects that receive the dialog itself. A shared
 * companion reference lets other code check whether a rating dialog is currently visible.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.WindowManager
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogRateBinding

class RateDialog(
    context: Context,
    val listener: DialogCallback?,
    dismissListener: NoArgFunction<Unit>
) : BaseBindingDialog<DialogRateBinding>(context, true) {

    val dismissCallback: NoArgFunction<Unit> = dismissListener

    companion object {
        @JvmField
        var currentDialog: RateDialog? = null

        fun isShowing(): Boolean {
            return currentDialog?.isShowing == true
        }
    }

    override fun createBinding(): DialogRateBinding = DialogRateBinding.inflate(layoutInflater)

    /**
     * For a 1080 px screen width this gives 799, since 0.74 × 1080 = 799.2 is truncated.
     */
    override fun getWindowWidth(): Int =
        (0.74 * AppUtils.getScreenWidth()).toInt()

    override fun getWindowHeight(): Int =
        WindowManager.LayoutParams.WRAP_CONTENT

    override fun shouldCancelOnTouchOutside(): Boolean =
        true

    override fun setupViews() {
        setOnDismissListener(RateDismissListener(this))
        binding.ivExpiredBg.setOnClickListener(StarClickListener(this))
        binding.tvDesc.setOnClickListener(TitleClickListener(this))
    }

}
