/*
 * Shows topic cards in the trends list. Until setList is called with real data it shows
 * placeholderCount placeholder rows. Item type 0 maps to the placeholder layout and type 1 to the
 * video card layout. The base trends adapter calls bindItem for the content and showRank for the
 * rank.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem

/**
 * Topic adapter.
 */
class RVTopicAdapter(
    val fullSpan: Boolean,
    val placeholderCount: Int = 3,
    items: ArrayList<TrendItem> = arrayListOf(),
) : BaseTrendsAdapter<TrendItem>(items) {

    init {
        // Placeholder rows shown until real items are set
        val placeholders = ArrayList<TrendItem>()

        // With the default of 3, three DefaultItemType entries fill the list before any data
        // loads.
        repeat(placeholderCount) {
            placeholders.add(DefaultItemType())
        }

        // Calling super.setList directly installs the placeholders without going through any
        // setList override.
        super.setList(placeholders)

        // Layouts are registered per item type: type 1 is a topic card and type 0 a placeholder.
        addItemType(1, R.layout.item_rv_trends_video)
        addItemType(0, R.layout.item_rv_place_holder_video)
    }

    /**
     * Rank is shown only when the adapter is built with fullSpan set to true.
     */
    override fun showRank(): Boolean {
        return fullSpan
    }

    /**
     * Rows that are not TopicItem, such as the placeholders, are left with their layout unchanged.
     */
    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        if (item is TopicItem) {
            item.apply {
                // Each counter goes through NumberFormatter.format before it is shown.
                holder.setText(R.id.tv_play_count, NumberFormatter.format(playCount))
                holder.setText(R.id.tv_digg_count, NumberFormatter.format(diggCount))
                holder.setText(R.id.tv_share_count, NumberFormatter.format(shareCount))
                holder.setText(R.id.tv_comment_count, NumberFormatter.format(commentCount))

                Glide.with(context).load(coverUrl)
                    .placeholder(R.drawable.layer_video_place_hold)
                    .into(holder.getView<ImageView>(R.id.iv_cover))

                Glide.with(context).load(coverUrl)
                    .placeholder(R.drawable.layer_user_list_place_hold)
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
    }
}
