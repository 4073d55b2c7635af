/*
 * Binds each saved video in the player list. Both the full bind and a payload bind go through
 * bindVideo, which fills the cover, description, author, duration and progress group. A row's
 * views are rewritten from the entity every time, so rebinding a row with a payload gives the same
 * result as binding it from scratch.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.net.Uri
import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig4
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

class RVPlayerAdapter(medias: MutableList<TTMediaEntity>) :
    BaseQuickAdapter<TTMediaEntity, BaseViewHolder>(
        R.layout.item_player
    ) {

    /**
     * The no-argument form starts from an empty mutable list.
     */
    constructor() : this(mutableListOf())

    init {
        addChildClickViewIds(
            R.id.tv_copy,
            R.id.player_view,
            R.id.video_cover,
        )
        // The list passed to the constructor is installed through setList when the adapter is
        // built.
        setList(medias)
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        bindVideo(holder, item)
    }

    /**
     * Any non-empty payload redraws the whole row through bindVideo, so a partial update costs the
     * same as a full bind.
     */
    override fun convert(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            bindVideo(holder, item)
        }
    }

    fun bindVideo(holder: BaseViewHolder, item: TTMediaEntity) {
        holder.setGone(R.id.g_trends, true)
        // The cover is loaded from the locally saved file, not from a remote URL.
        Glide.with(context).load(Uri.parse(item.saveUri)).into(holder.getView<ImageView>(R.id.video_cover))

        holder.setText(R.id.tv_desc, item.desc)
        // The copy button is hidden when there is no description to copy.
        holder.setGone(R.id.tv_copy, item.desc.isEmpty())
        // An entry migrated from elsewhere whose details have not been filled in yet gets a
        // placeholder avatar and an empty user name.
        if (item.migrateFromOther && !item.hasMigratedDetail) {
            Glide.with(context).load(R.drawable.trend_user_list_place_hold).into(holder.getView<ImageView>(R.id.siv_cover))
            holder.setText(R.id.tv_user_name, "")
        } else {
            Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.siv_cover))
            holder.setText(R.id.tv_user_name, "@" + item.uniqueId)
        }

        holder.setText(R.id.duration_time, NumberFormatter.formatDuration(item.duration))

        val progressGroup = holder.getView<View>(R.id.g_progress)
        // Sets the progress group's visibility, using the negated AppConfig4.isHidden flag.
        INotificationSideChannel._Parcel.q2(progressGroup, !AppConfig4.isHidden)
    }
}
