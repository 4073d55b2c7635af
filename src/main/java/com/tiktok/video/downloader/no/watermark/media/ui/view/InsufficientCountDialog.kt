/*
 * Builds a plain dialog in code: a vertical column with a close text, the not-enough-coins
 * message, and the earn and buy actions. Close and earn go to listeners that are handed the dialog
 * itself. Buy is handled inline: it logs an event, runs onBuy, then dismisses the dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R

/**
 * Shown when the coins don't cover the chosen package: earn coins (tasks) or buy coins.
 */
class InsufficientCountDialog(
    context: Context,
    @JvmField val isFollowTask: Boolean,
    @JvmField val onEarn: () -> Unit,
    @JvmField val onBuy: () -> Unit
) : Dialog(context) {

    init {
        // 16dp in pixels, used for the outer padding and for the gap above each action.
        val padding = AppUtils.dp(16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            id = R.id.tv_close
            setText(R.string.social_policy_close)
            // At least 48dp tall, with the text set at the right end.
            minHeight = AppUtils.dp(48f)
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
            setOnClickListener(PageCloseClickListener(this@InsufficientCountDialog))
        })
        root.addView(TextView(context).apply { setText(R.string.not_enough_coins) })
        root.addView(TextView(context).apply {
            id = R.id.tv_earn_coins
            setText(R.string.earn_coins)
            setPadding(0, padding, 0, 0)
            setOnClickListener(EarnDialogClickListener(this@InsufficientCountDialog))
        })
        root.addView(TextView(context).apply {
            id = R.id.tv_buy_coins
            setText(R.string.buy_coins)
            setPadding(0, padding, 0, 0)
            setOnClickListener(View.OnClickListener {
                // Logs no_enough_follower_page for a follow task and no_enough_like_page
                // otherwise, each with the value buy.
                Analytics.logEvent(if (isFollowTask) "no_enough_follower_page" else "no_enough_like_page", "buy")
                // onBuy runs before dismiss, so the caller acts while the dialog is still showing.
                onBuy()
                dismiss()
            })
        })
        setContentView(root)
    }
}
