/*
 * Shows a row of selectable timeline tags built from a collection of strings. The first tag starts
 * selected.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R

/**
 * Entity: String
 */
class RVTimeLineAdapter(timeLineTag: Collection<String>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rv_trends_timeline, timeLineTag.toMutableList()) {
    /**
     * The first tag is selected until the caller changes this value.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        (item as String).apply {
            holder.setText(R.id.tag_title, this)
            // Only the row whose position matches selectedPosition is marked selected. Items must
            // be Strings, because the cast throws otherwise.
            holder.getView<TextView>(R.id.tag_title).isSelected = selectedPosition == holder.adapterPosition
        }
    }
}
