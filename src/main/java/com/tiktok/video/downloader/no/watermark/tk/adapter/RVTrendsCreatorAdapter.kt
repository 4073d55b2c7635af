/*
 * Shows trending creators as ranked cards. When it is created, and again whenever fillPlaceholders
 * is called, it shows placeholder entries until real User items replace them. Type 0 maps to the
 * placeholder layout and type 1 to the creator card.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem

/**
 * Creator list adapter.
 */
class RVTrendsCreatorAdapter(
    val placeholderCount: Int = 12,
) : BaseTrendsAdapter<TrendItem>() {

    init {
        // Twelve placeholders by default fill the grid until data arrives.
        fillPlaceholders(placeholderCount)

        addItemType(1, R.layout.item_rv_trends_creator)
        addItemType(0, R.layout.item_rv_place_holder_creator)
    }

    /**
     * Replaces the whole list with count placeholder entries, so calling it again resets any
     * loaded creators. A count of 0 leaves the list empty.
     */
    fun fillPlaceholders(count: Int) {
        val placeholders = ArrayList<TrendItem>()
        repeat(count) {
            placeholders.add(DefaultItemType())
        }
        super.setList(placeholders)
    }

    /**
     * Creator cards always show their rank.
     */
    override fun showRank(): Boolean {
        return true
    }

    /**
     * Only User items get bound, so placeholder rows keep their static layout.
     */
    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        if (item is User) {
            val message = "convertTrends: item = $item"
            item.apply {
                // A missing count is shown as the formatted value of 0 rather than left blank.
                holder.setText(R.id.tv_play_count, NumberFormatter.format(playCount?.toLong() ?: 0L))
                holder.setText(R.id.tv_followers_count, NumberFormatter.format(followerCount?.toLong() ?: 0L))
                holder.setText(R.id.tv_digg_count, NumberFormatter.format(diggCount?.toLong() ?: 0L))
                // The creator handle is shown with an @ prefix.
                holder.setText(R.id.atv_creators, "@$uniqueId")
                Glide.with(context).load(avatarLarger)
                    .placeholder(R.drawable.layer_user_list_place_hold)
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
    }
}
