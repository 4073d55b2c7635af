/*
 * Shows a dialog saying a follow or like attempt failed, with its title, subtitle and two step
 * texts chosen by isFollowTask. The help icon opens HowToGetActivity through HelpClickListener.
 * The retry and close buttons each hand the dialog to their own listener, which can read
 * isFollowTask and listener from it. The width is a fraction of the screen width in pixels, and
 * the height wraps the content.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowToGetActivity
import android.view.WindowManager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogTaskFailedBinding

/**
 * Show try to like and follow failed dialog
 */
class TaskFailedDialog(
    context: Context,
    @JvmField val isFollowTask: Boolean,
    val listener: DialogCallback?
) : BaseBindingDialog<DialogTaskFailedBinding>(context, true) {
    override fun createBinding() = DialogTaskFailedBinding.inflate(layoutInflater)

    override fun setupViews() = binding.run {
        // Both branches set the same four text views, so each view gets text whichever task type
        // is shown.
        if (isFollowTask) {
            tvTitle.setText(R.string.sorry_follow_failed)
            tvSubTitle.setText(R.string.how_to_follow)
            tv1.setText(R.string.click_follow_in_this_app)
            tv2.setText(R.string._click_follow_and_back)
        } else {
            tvTitle.setText(R.string.sorry_like_failed)
            tvSubTitle.setText(R.string.how_to_like_post)
            tv1.setText(R.string.click_like_in_this_app)
            tv2.setText(R.string._click_like_and_back)
        }
        ivHelp.setOnClickListener(HelpClickListener(this@TaskFailedDialog))
        tryAgain.setOnClickListener(FollowLikeFailClickListener(this@TaskFailedDialog))
        ivClose.setOnClickListener(FailCloseClickListener(this@TaskFailedDialog))
    }

    /**
     * On a 720-pixel-wide screen, 0.74 * 720 = 532.8, which toInt truncates to 532.
     */
    override fun getWindowWidth() = (WINDOW_WIDTH * AppUtils.getScreenWidthPx()).toInt()

    override fun getWindowHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun shouldCancelOnTouchOutside() = false

    companion object {
        private const val WINDOW_WIDTH = 0.74
    }
}

/** The help icon: how coins are earned. */
class HelpClickListener(private val dialog: TaskFailedDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // FLAG_ACTIVITY_NEW_TASK is added because the dialog's context need not be an Activity,
        // and starting an activity from a non-Activity context requires that flag.
        dialog.context.startActivity(
            Intent(dialog.context, HowToGetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
