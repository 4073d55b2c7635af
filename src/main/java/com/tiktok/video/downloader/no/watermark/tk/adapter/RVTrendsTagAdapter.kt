/*
 * Binds hashtag rows for ranking or trending lists, starting from placeholder items. Tag items get
 * play, like and video counts and a title prefixed with '#', and trending mode also binds the view
 * increase count. The showCopy flag makes the title a child click target and, when off, marks the
 * row root as selected instead.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.tiktok.video.downloader.no.watermark.media.ui.view.MiscHelpers
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag

class RVTrendsTagAdapter(val emptyCount: Int, val showCopy: Boolean, val ranking: Boolean) : BaseTrendsAdapter<TrendItem>() {

    /**
     * Without arguments the adapter uses three placeholders, no copy action and the ranking
     * layouts.
     */
    constructor() : this(3, false, true)

    init {
        addPlaceholders(emptyCount)
        addItemType(
            0,
            if (ranking) R.layout.item_rv_place_holder_hashtag_ranking else R.layout.item_rv_place_holder_hashtag_trending
        )
        addItemType(
            1,
            if (ranking) R.layout.item_rv_trends_hashtag_ranking else R.layout.item_rv_trends_hashtag_trending
        )
        // With showCopy the title becomes a child click target handled by the item-child click
        // listener.
        if (showCopy) {
            addChildClickViewIds(R.id.atv_title)
        }
    }

    override fun showRank() = true

    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        if (item is Tag) {
            with(item) {
                //play_count	播放量
                holder.setText(R.id.tv_play_count, NumberFormatter.format(playCount?.toLong() ?: 0L))
                //点赞量
                holder.setText(R.id.tv_digg_count, NumberFormatter.format(diggCount?.toLong() ?: 0L))
                //video_count	视频量
                holder.setText(R.id.tv_video_count, NumberFormatter.format(videoCount?.toLong() ?: 0L))

                //view_incre_count 增加量
                if (!ranking) {
                    // Only the trending layout gets this count; ranking rows leave it unbound.
                    holder.setText(R.id.tv_trending_count, NumberFormatter.format(viewIncreCount?.toLong() ?: 0L))
                }

                // The trimmed title is appended to a builder started from '#'.
                holder.setText(R.id.atv_title, MiscHelpers.newBuilderWithChar('#').append(title?.trim()).toString())
            }
            if (!showCopy) {
                holder.getView<View>(R.id.item_root).isSelected = true
            }
        }
    }

    /**
     * setList replaces all data with emptyCount placeholders; a count of zero or less leaves the
     * list empty.
     */
    fun addPlaceholders(emptyCount: Int) {
        setList(mutableListOf<TrendItem>().also { items ->
            repeat(emptyCount){
                items.add(DefaultItemType())
            }
        })
    }

}
