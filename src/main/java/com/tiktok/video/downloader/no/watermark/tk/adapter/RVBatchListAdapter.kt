/*
 * Binds booster post rows for a batch list. Item types 0, 1 and 2 all inflate the same layout, so
 * convert tells rows apart by the runtime class of the MultiItem. Callers set selectMode and fill
 * selectedItems. A full bind reads both to show the checkbox and its state, while a bind with a
 * MultiItem payload refreshes only that checkbox.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FooterItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ImageItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MultiItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TimeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.request.RequestOptions
import com.tiktok.video.downloader.no.watermark.tk.ui.view.showIf

class RVBatchListAdapter : BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>(null) {

    /**
     * Membership is tested with indexOf, so MultiItem equality decides whether a row shows as
     * checked.
     */
    @JvmField
    var selectedItems: MutableList<MultiItem> = mutableListOf()

    init {
        addItemType(1, R.layout.item_rv_booster_post)
        addItemType(0, R.layout.item_rv_booster_post)
        addItemType(2, R.layout.item_rv_booster_post)
    }

    /**
     * Defaults to true; when false, checkboxes are hidden and cleared and iv_more is shown
     * instead.
     */
    @JvmField
    var selectMode: Boolean = true

    override fun convert(holder: BaseViewHolder, item: MultiItem) {
        if (!selectMode) {
            holder.getView<ImageView>(R.id.cb_select).isSelected = false
        } else {
            holder.getView<ImageView>(R.id.cb_select).isSelected = selectedItems.indexOf(item) >= 0
        }
        holder.setGone(R.id.cb_select, !selectMode)
        try {
            holder.setGone(R.id.iv_more, selectMode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (item) {
            is Item -> {
                holder.getView<View>(R.id.g_view_more).showIf(false)
                // The cover falls back from the video cover to the first URL of the image post
                // cover, then to an empty string; the placeholder shows while loading.
                Glide.with(context).load(item.video?.cover ?: item.imagePost?.cover?.imageURL?.urlList?.get(0) ?: "").placeholder(R.drawable.shape_0xe3e1e9)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).apply(
                        RequestOptions().set(BitmapEncoder.COMPRESSION_QUALITY, (70))
                    ).into(holder.getView<ImageView>(R.id.iv_cover))
                // True only when imagePost and its images are non-null and non-empty. For example,
                // a video post with no imagePost gives false and shows the duration, which is
                // multiplied by 1000 before formatting, so 15 becomes 15000.
                val hasImages = true == item.imagePost?.images?.isNotEmpty()
                if (!hasImages) holder.setText(R.id.tv_duration, TimeFormatter.formatDuration((item.video?.duration ?: 0L) * 1000))
                holder.setGone(R.id.g_select, false)
                holder.setGone(R.id.tv_duration, hasImages)
                holder.setGone(R.id.iv_image_tag, !hasImages)
            }
            is ImageItem -> {
                holder.getView<View>(R.id.g_view_more).showIf(false)
                Glide.with(context).load(R.drawable.shape_0xe3e1e9).into(holder.getView<ImageView>(R.id.iv_cover))
            }
            is FooterItem -> {
                holder.getView<View>(R.id.g_view_more).showIf(true)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else if (payloads[0] is MultiItem) {
            val it = payloads[0] as MultiItem
            // Only the payload's own row updates its checkbox; a MultiItem payload naming another
            // item, or any other payload type, leaves the row untouched.
            if (it == item) {
                holder.getView<ImageView>(R.id.cb_select).isSelected = selectedItems.indexOf(item) >= 0
            }
        }
    }
}
