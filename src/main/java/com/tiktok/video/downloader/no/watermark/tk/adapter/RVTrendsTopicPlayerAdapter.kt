/*
 * Binds topic videos into player rows: author avatar, cover, description, author name, duration
 * and four counts. The list is given once at construction and copied into the adapter. Taps on the
 * copy text, cover, player view and download button go to the item-child click listener.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem

class RVTrendsTopicPlayerAdapter(medias: List<TopicItem> = arrayListOf()) :
    BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_player) {

    init {
        addChildClickViewIds(R.id.tv_copy, R.id.video_cover, R.id.player_view, R.id.iv_download)
        // toMutableList copies the given list, so later changes to the caller's list do not reach
        // the adapter.
        setNewInstance(medias.toMutableList())
    }


    override fun convert(holder: BaseViewHolder, item: TopicItem) {
        // Avatar and cover load without placeholder drawables.
        Glide.with(context).load(item.authorAvatarThumb)
            .into(holder.getView(R.id.siv_cover))
        Glide.with(context).load(item.coverUrl)
            .into(holder.getView(R.id.video_cover))

        holder.setText(R.id.tv_desc, item.desc)
        // The copy action is hidden when there is no description to copy.
        holder.setGone(R.id.tv_copy, item.desc.isNullOrEmpty())

        holder.setText(R.id.tv_user_name, "@${item.authorNickname}")

        // The duration and the counts below go to the formatters without null fallbacks.
        holder.setText(R.id.duration_time, NumberFormatter.formatDuration(item.duration))

        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_progress), true)
        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_trends), false)

        holder.setText(R.id.tv_play_count, NumberFormatter.format(item.playCount))
        holder.setText(R.id.tv_digg_count, NumberFormatter.format(item.diggCount))
        holder.setText(R.id.tv_comment_count, NumberFormatter.format(item.commentCount))
        holder.setText(R.id.tv_share_count, NumberFormatter.format(item.shareCount))
    }
}
