/*
 * Binds trend Video items into player rows, using the same layout and child click targets as the
 * topic player adapter. The list is copied in at construction. Each row gets the author avatar and
 * cover with placeholders, the description, author id, duration and four counts.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video

class RVTrendsVideoPlayerAdapter(medias: List<Video> = arrayListOf()) :
    BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_player) {

    init {
        addChildClickViewIds(R.id.tv_copy, R.id.video_cover, R.id.player_view, R.id.iv_download)
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter.
        setNewInstance(medias.toMutableList())
    }


    override fun convert(holder: BaseViewHolder, item: Video) {
        Glide.with(context).load(item.avatar)
            .placeholder(R.drawable.layer_user_list_place_hold)
            .into(holder.getView(R.id.siv_cover))
        Glide.with(context).load(item.videoCover)
            .placeholder(R.drawable.layer_video_place_hold)
            .into(holder.getView(R.id.video_cover))

        holder.setText(R.id.tv_desc, item.desc)
        // The copy action is hidden when the description is null or empty.
        holder.setGone(R.id.tv_copy, item.desc.isNullOrEmpty())

        // The name line shows the author's unique id after '@'.
        holder.setText(R.id.tv_user_name, "@${item.authorUniqueId}")

        // A null video duration counts as 0 before formatting.
        holder.setText(R.id.duration_time, NumberFormatter.formatDuration(item.videoDuration?.toLong() ?: 0L))

        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_progress), true)
        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_trends), false)

        // Null counts become 0 here, unlike the topic adapter, which passes its counts straight
        // through.
        holder.setText(R.id.tv_play_count, NumberFormatter.format(item.playCount?.toLong() ?: 0L))
        holder.setText(R.id.tv_digg_count, NumberFormatter.format(item.diggCount?.toLong() ?: 0L))
        holder.setText(R.id.tv_comment_count, NumberFormatter.format(item.commentCount?.toLong() ?: 0L))
        holder.setText(R.id.tv_share_count, NumberFormatter.format(item.shareCount?.toLong() ?: 0L))
    }
}
