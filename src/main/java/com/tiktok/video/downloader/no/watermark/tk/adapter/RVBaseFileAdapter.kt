/*
 * Base for file list adapters that share a selection mode driven by checkboxes. convert draws the
 * checkbox and the more button from isSelectionMode and selectedItems. The payload convert does a
 * full bind when there are no payloads and otherwise only refreshes the checkbox, and in both
 * cases it then calls convertPayloads.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

abstract class RVBaseFileAdapter(@LayoutRes layoutResId: Int,) :
    BaseQuickAdapter<TTMediaEntity, BaseViewHolder>(layoutResId, null) {

    private val tag = this.javaClass.simpleName

    /**
     * Subclasses read this to hide controls in each row; a change shows only as rows are rebound.
     */
    var isSelectionMode = false
    //你选中的条目们
    var selectedItems: MutableList<TTMediaEntity> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        //显示选择框
        if (!isSelectionMode) {
            holder.getView<ImageView>(R.id.cb_select).isSelected = false
        } else {
            // Membership uses equals, so the checkbox is on when an equal entity is in
            // selectedItems.
            val selected: Boolean = selectedItems.indexOf(item) >= 0
            holder.getView<ImageView>(R.id.cb_select).isSelected = selected
        }
        holder.setGone(R.id.cb_select, !isSelectionMode)
        // Rows with downloadType 4 never have the more button's visibility changed here.
        if (item.downloadType != 4) {
            try {
                holder.setGone(R.id.iv_more, isSelectionMode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            bindSelectPayload(holder, item, payloads)
        }
        convertPayloads(holder, item, payloads)
    }

    // Subclasses refresh their own parts of a row on every bind with payloads.
    open fun convertPayloads(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {}

    open fun bindSelectPayload(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        // Only reached from convert with non-empty payloads, so payloads[0] exists. Only an entity
        // payload with the same entityId refreshes the checkbox; any other payload leaves it as it
        // was.
        val first = payloads[0]
        if (first is TTMediaEntity && first.entityId == item.entityId) {
            val selected: Boolean = selectedItems.indexOf(item) >= 0
            holder.getView<ImageView>(R.id.cb_select).isSelected = selected
        }
    }
}
