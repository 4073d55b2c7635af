package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One topic bubble of BubbleTopicsView: shows its label's title and keeps the label it stands for.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var labelEntity: BubbleTopicsView.LabelEntity? = null
        set(value) {
            field = value
            text = value?.topic
        }

    init {
        gravity = Gravity.CENTER
    }
}
