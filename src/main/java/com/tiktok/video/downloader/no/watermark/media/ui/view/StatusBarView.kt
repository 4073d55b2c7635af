package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A spacer as tall as the system status bar, so content laid out below it starts under the bar.
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            statusBarHeight(context)
        )
    }

    companion object {
        fun statusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }
}
