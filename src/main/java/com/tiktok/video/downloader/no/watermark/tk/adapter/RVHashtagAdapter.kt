/*
 * Backs a list of selectable text tags with a single selected row. Until real items arrive it
 * shows four blank rows with the first selected, and every later list replacement moves the
 * selection back to the first row.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R

/**
 * Entity: String
 */
class RVHashtagAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rv_trends_timeline) {
    var selectedPosition = -1

    init {
        val items = mutableListOf<Any>()
        // The whitespace strings give the placeholder rows their size while the real tags load.
        repeat(4) {
            items.add("      ")
        }
        selectedPosition = 0
        super.setList(items)
    }

    /**
     * Replacing the list resets the selection to 0, so an old index never points past the end of a
     * shorter list.
     */
    override fun setList(collection: Collection<Any>?) {
        selectedPosition = 0
        super.setList(collection)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        (item as String).apply {
            holder.setText(R.id.tag_title, this)
            // Each row compares its own adapter position with selectedPosition when it is bound.
            // Changing selectedPosition therefore only shows once the affected rows are notified
            // and rebound.
            holder.getView<TextView>(R.id.tag_title).isSelected = selectedPosition == holder.adapterPosition
        }
    }
}
