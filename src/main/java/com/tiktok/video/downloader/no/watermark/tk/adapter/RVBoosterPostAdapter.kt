package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadMoreItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusImageView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem

/**
 * When showRadius is true, only the two ends of the last row get rounded bottom corners.
 */
class RVBoosterPostAdapter(val showRadius: Boolean = false) :
    BaseMultiItemQuickAdapter<TrendItem, BaseViewHolder>(null) {
    public var label = ""

    init {
        addItemType(1, R.layout.item_rv_booster_post)
        addItemType(0, R.layout.item_rv_booster_post)
    }


    override fun convert(
        holder: BaseViewHolder,
        item: TrendItem
    ) {

        // Real posts load their video cover. A LoadMoreItem gets the plain placeholder shape as
        // its cover.
        when (item) {
            is Item -> {
                ImageLoader.with(context)
                    .load(item.video?.cover)
                    .placeholder(R.drawable.shape_0xe3e1e9)
                    .centerCrop()
                    .dontAnimate()
                    .apply(
                        RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).encodeQuality(70)
                    )
                    .into(holder.getView<ImageView>(R.id.iv_cover))
            }
            is LoadMoreItem -> {
                INotificationSideChannel._Parcel.v2(holder.getView<View>(R.id.g_view_more), false)
                ImageLoader.with(context).load(R.drawable.shape_0xe3e1e9).into(holder.getView<ImageView>(R.id.iv_cover))

            }
        }
        if (showRadius) {
            when {
                // With 6 or 9 items, laid out three per row, positions 3/5 and 6/8 are the first
                // and last cells of the bottom row.
                data.size == 6 && holder.adapterPosition == 3 || data.size == 9 && holder.adapterPosition == 6 -> {
                    holder.getView<RadiusImageView>(R.id.iv_cover).bottomLeftRadius = AppUtils.dp(7f).toFloat()
                }
                data.size == 6 && holder.adapterPosition == 5 || data.size == 9 && holder.adapterPosition == 8 -> {
                    holder.getView<RadiusImageView>(R.id.iv_cover).bottomRightRadius = AppUtils.dp(7f).toFloat()
                }
                else -> {
                    // Other cells reset the radius to 0, because holders are recycled from corner
                    // cells.
                    holder.getView<RadiusImageView>(R.id.iv_cover).radius = 0F
                }
            }
        } else {
            holder.getView<RadiusImageView>(R.id.iv_cover).radius = 0F
        }
    }

    /**
     * An empty body means updates that carry payloads leave the row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: TrendItem, payloads: List<Any>) {
    }
}
