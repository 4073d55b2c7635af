/*
 * Shows every CoinTierOne value as a row, with its followers prefixed by + and its coins as plain
 * text.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierOne

class RVBoosterFollowerAdapter : BaseQuickAdapter<CoinTierOne, BaseViewHolder>(
    R.layout.item_rv_booster_follower, arrayListOf<CoinTierOne>().apply {
        addAll(CoinTierOne.values())
    }
) {
    /** Taps on a package. */
    var callback: OnItemClickListener? = null
        set(value) {
            // Setting callback also registers it as the adapter's item click listener.
            field = value
            setOnItemClickListener(value)
        }

    override fun convert(holder: BaseViewHolder, item: CoinTierOne) {
        holder.setText(R.id.tv_followers_count, "+" + item.followers)
        holder.setText(R.id.tv_coin, item.coins.toString())
    }
}
