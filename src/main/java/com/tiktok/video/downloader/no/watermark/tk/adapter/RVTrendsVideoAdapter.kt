/*
 * Binds video trend rows showing play, comment, share and like counts along with the video cover
 * and author avatar. It starts with a configurable number of placeholder items, three by default,
 * which setList later replaces. Items that are not Video are left as their layout shows.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video

class RVTrendsVideoAdapter(val emptyCount: Int = 3) : BaseTrendsAdapter<TrendItem>() {

    init {
        addPlaceholders(emptyCount)
        // Type 0 uses the video place-holder layout and type 1 the trend video layout.
        addItemType(0, R.layout.item_rv_place_holder_video)
        addItemType(1, R.layout.item_rv_trends_video)
    }

    override fun showRank(): Boolean = true

    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        // Every count falls back to 0 when null, so missing stats appear as the formatted zero.
        if (item is Video) {
            // play_count	播放量
            holder.setText(
                R.id.tv_play_count,
                NumberFormatter.format((item).playCount?.toLong() ?: 0L)
            )
            // comment_count	评论量
            holder.setText(
                R.id.tv_comment_count,
                NumberFormatter.format(item.commentCount?.toLong() ?: 0L)
            )
            // share_count	分享量
            holder.setText(
                R.id.tv_share_count,
                NumberFormatter.format(item.shareCount?.toLong() ?: 0L)
            )
            // digg_count	点赞量
            holder.setText(
                R.id.tv_digg_count,
                NumberFormatter.format(item.diggCount?.toLong() ?: 0L)
            )

            item.let {
                // Placeholder drawables fill the cover and avatar views while the images load.
                Glide.with(context).load(it.videoCover)
                    .placeholder(R.drawable.layer_video_place_hold)
                    .into(holder.getView(R.id.iv_cover))

                Glide.with(context).load(it.avatar)
                    .placeholder(R.drawable.layer_user_list_place_hold)
                    .into(holder.getView(R.id.iv_avatar))
            }
        }
    }

    /**
     * Replaces all data with emptyCount placeholders; zero or less gives an empty list.
     */
    fun addPlaceholders(
        emptyCount: Int,
    ) {
        setList(mutableListOf<TrendItem>().also { items ->
            repeat(emptyCount) {
                items.add(DefaultItemType())
            }
        })
    }
}
