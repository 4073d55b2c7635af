/*
 * Shows song trend rows: the list starts with three placeholder entries, and rows holding Music
 * items get their counts, duration, title, author and cover bound. The ranking flag is fixed at
 * construction and decides whether a row shows the play count or the count of new videos, with the
 * other text view hidden.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music

class RVTrendsSongsAdapter(val ranking:Boolean) : BaseTrendsAdapter<TrendItem>() {
    init {
        // The three placeholders go straight into the backing list during init, before any view is
        // attached, so no change notification is needed.
        data.addAll(mutableListOf<TrendItem>().also {
            it.add(DefaultItemType())
            it.add(DefaultItemType())
            it.add(DefaultItemType())
        })
        // Type 0 uses the song place-holder layout and type 1 the song trend layout.
        addItemType(0, R.layout.item_rv_place_holder_song)
        addItemType(1, R.layout.item_rv_trends_song)
    }

    override fun showRank() = true

    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        val message = "convert: item = $item"
        // Any other item, such as a placeholder, is left as its layout shows.
        if (item is Music) {
            var ifDescHide = false
            // Ranking mode shows the play count, trending mode the trending count.
            if (ranking) {
                holder.setGone(R.id.tv_play_count, false)
                holder.setGone(R.id.tv_trending_count, true)
                val playCount = item.playCount
                holder.setText(R.id.tv_play_count, NumberFormatter.format(playCount?.toLong() ?: 0L))
            } else {
                holder.setGone(R.id.tv_play_count, true)
                holder.setGone(R.id.tv_trending_count, false)
                val videoCount = item.videoCountIncr
                holder.setText(R.id.tv_trending_count, NumberFormatter.format(videoCount?.toLong() ?: 0L))
            }
            (item as Music).let {
                // Duration is taken as seconds and scaled to milliseconds, so 215 becomes 215000
                // before formatting; a null duration counts as 0.
                holder.setText(R.id.tv_duration_count, NumberFormatter.formatMillis((it.duration?.toLong() ?: 0L) * 1000))
                // A null or empty nickname hides the description view instead of leaving a blank
                // line.
                ifDescHide = it.nickName.isNullOrEmpty()
                holder.setGone(R.id.atv_desc, ifDescHide)
                holder.setText(R.id.atv_desc, it.nickName)
                holder.setText(R.id.atv_title, it.title)
            }

            Glide.with(context)
                .load(item.coverLarge)
                .placeholder(R.drawable.shape_0x393939)
                .into(holder.getView(R.id.iv_cover))

            holder.getView<View>(R.id.item_root).isSelected = true

        }
    }

}
