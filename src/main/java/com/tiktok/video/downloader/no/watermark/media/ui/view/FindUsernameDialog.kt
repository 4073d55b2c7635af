/*
 * Shows a dialog inflated from DialogFindUsernameBinding, sized from the screen width and wrapped
 * to its content height, closed by its tvGotIt button or by a touch outside it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.WindowManager
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogFindUsernameBinding

class FindUsernameDialog(context: Context) : BaseBindingDialog<DialogFindUsernameBinding>(context, true) {
    companion object {

        @JvmStatic
        fun show(context: Context) = FindUsernameDialog(context).show()

        /**
         * Same as show: each call builds and shows a new dialog.
         */
        @JvmStatic
        fun show2(context: Context) = show(context)
    }

    override fun createBinding(): DialogFindUsernameBinding =
        DialogFindUsernameBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.tvGotIt.setOnClickListener {
            dismiss()
        }
    }

    override fun getWindowWidth(): Int {
        // About 73% of the screen width, truncated: a 1080 px screen gives 789 px.
        return (0.731f * AppUtils.getScreenWidth(context)).toInt()
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return true
    }
}
