/*
 * Shows every CoinTierTwo value, in declaration order, as a row with its likes and its coins.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierTwo

class RVBoosterLikeAdapter : BaseQuickAdapter<CoinTierTwo, BaseViewHolder>(
    R.layout.item_rv_booster_like, arrayListOf<CoinTierTwo>().apply {
        addAll(CoinTierTwo.values())
    }
) {
    override fun convert(holder: BaseViewHolder, item: CoinTierTwo) {
        // The likes get a leading plus sign, so likes of 100 show as +100.
        holder.setText(R.id.tv_likes_count, "+" + item.likes)
        holder.setText(R.id.tv_coin, item.coins.toString())
    }
}
