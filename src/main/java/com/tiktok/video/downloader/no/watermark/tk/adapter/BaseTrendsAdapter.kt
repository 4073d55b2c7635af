/*
 * Base for multi-type trend list adapters: convert sets up the rank views shared by every row,
 * then casts the item to the subclass's DATA type and passes it to bindItem. Subclasses decide
 * through showRank whether ranks appear.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem

abstract class BaseTrendsAdapter<DATA : TrendItem>(dataList: MutableList<TrendItem>? = null) :
    BaseMultiItemQuickAdapter<TrendItem, BaseViewHolder>(dataList) {
    val tag = this.javaClass.simpleName

    /**
     * Icons for adapter positions 0 to 2, indexed directly by position; the list is built on first
     * use.
     */
    val rankIcons = lazy { arrayListOf(R.drawable.trends_rank_1, R.drawable.trends_rank_2, R.drawable.trends_rank_3) }

    abstract fun bindItem(holder: BaseViewHolder, item: DATA)

    abstract fun showRank(): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: TrendItem) {
        // Rows of type 0 only get their root marked selected and skip all rank handling.
        if (item.itemType == 0) {
            holder.getView<View>(R.id.item_root).isSelected = true
        }
        if (item.itemType != 0) {
            if (showRank()) {
                // Positions 0 to 2 show an icon from rankIcons on an unselected root. From
                // position 3 on, the root is selected and the number text reads position plus one,
                // so position 3 shows 4.
                if (holder.adapterPosition < 3) {
                    holder.getView<View>(R.id.item_root).isSelected = false
                    holder.getView<ImageView>(R.id.iv_rank).setImageResource(rankIcons.value[holder.adapterPosition])
                    holder.setGone(R.id.iv_rank, false)
                    holder.setGone(R.id.atv_number, true)
                } else {
                    holder.getView<View>(R.id.item_root).isSelected = true
                    holder.setGone(R.id.iv_rank, true)
                    holder.setGone(R.id.atv_number, false)
                    holder.setText(R.id.atv_number, (holder.adapterPosition + 1).toString())
                }
            } else {
                holder.setGone(R.id.iv_rank, true)
                holder.setGone(R.id.atv_number, true)
            }
        }
        // This cast is unchecked, so a mismatched item is not caught here.
        bindItem(holder, item as DATA)
    }
}
