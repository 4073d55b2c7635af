package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.parcelize.Parcelize

/**
 * The trends topics page: topic bubbles that report the clicked topic to a listener.
 */
class BubbleTopicsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** A topic: label is its key in the label request, topic the name shown. */
    @Parcelize
    data class LabelEntity(val label: String, val topic: String) : Parcelable

    interface OnTopicsClickListener {
        fun onClick(v: BubbleView, labelEntity: LabelEntity)
    }

    private var listener: OnTopicsClickListener? = null

    fun setOnTopicsClickListener(listener: OnTopicsClickListener) {
        this.listener = listener
    }
}
