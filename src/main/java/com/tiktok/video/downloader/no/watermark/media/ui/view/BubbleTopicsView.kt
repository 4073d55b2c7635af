package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.parcelize.Parcelize

/**
 * The topics page: one BubbleView per topic label, in the order given; a tap hands the bubble and
 * its label to the listener.
 */
class BubbleTopicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * A topic label: topic is the title shown, label the category id the label pages are asked for.
     */
    @Parcelize
    data class LabelEntity(val topic: String, val label: String) : Parcelable

    interface OnTopicsClickListener {
        fun onClick(v: BubbleView, labelEntity: LabelEntity)
    }

    private var listener: OnTopicsClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnTopicsClickListener(listener: OnTopicsClickListener) {
        this.listener = listener
    }

    /**
     * Shows labels as bubbles, replacing the ones shown before.
     */
    fun setTopics(labels: List<LabelEntity>) {
        removeAllViews()
        for (entity in labels) {
            val bubble = BubbleView(context)
            bubble.labelEntity = entity
            bubble.setOnClickListener { listener?.onClick(bubble, entity) }
            addView(bubble, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
