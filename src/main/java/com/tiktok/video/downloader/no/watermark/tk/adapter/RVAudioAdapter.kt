/*
 * Binds audio file rows on top of RVBaseFileAdapter's selection handling. A full bind fills in the
 * cover, title, author and durations, forwards seek bar events to seekListener, and draws playback
 * progress. Progress and the play highlight come from AudioPlayerManager's player only for the row
 * that matches currentEntity, and every other row shows zero. On a bind with payloads, the base
 * class refreshes the checkbox and then calls bindSelectPayload, which redraws progress here.
 * bindInfo then runs again whenever payloads are present.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.bumptech.glide.request.RequestListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

class RVAudioAdapter : RVBaseFileAdapter(R.layout.item_rv_file_audio) {
    /**
     * The row being played; rows are matched to it by entityId rather than by object identity.
     */
    var currentEntity: TTMediaEntity? = null
    /**
     * Receives every seek bar event from whichever row fires it; the adapter adds no logic of its
     * own.
     */
    var seekListener: SeekBar.OnSeekBarChangeListener? = null

    init {
        // Taps on these ids go to the adapter's child click listener, and the row container also
        // reports long clicks.
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more, R.id.iv_audio_play)
        addChildLongClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        super.convert(holder, item)
        bindInfo(holder, item)
        // A new forwarding listener is set on each full bind, so a recycled holder always forwards
        // through the current listener.
        holder.getView<SeekBar>(R.id.audio_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekListener?.onStopTrackingTouch(seekBar)
            }
        })
        bindProgress(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // A bind with payloads also reloads the cover and text, on top of the base class's
        // checkbox refresh and the progress redraw from bindSelectPayload.
        if (payloads.isNotEmpty()) {
            bindInfo(holder, item)
        }
    }

    override fun bindSelectPayload(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        super.bindSelectPayload(holder, item, payloads)
        bindProgress(holder, item)
    }

    fun isCurrent(ck: TTMediaEntity): Boolean {
        return currentEntity?.entityId == ck.entityId
    }

    fun bindInfo(holder: BaseViewHolder, ck: TTMediaEntity) {
        Glide.with(context)
            .load(ck.musicCover)
            .placeholder(R.drawable.music_cover_ph_pink)
            .listener(CoverLoadListener(holder))
            .into(holder.getView<ImageView>(R.id.siv_cover))
        holder.setText(R.id.tv_audio_title, ck.musicTitle.ifEmpty { context.getString(R.string.unknown) })
        holder.setText(R.id.tv_audio_author, ck.musicAuthorName.ifEmpty { context.getString(R.string.unknown) })
        holder.setText(R.id.tv_duration, NumberFormatter.formatDuration(ck.duration))
        holder.setText(R.id.tv_progress_duration, NumberFormatter.formatDuration(ck.duration))
    }

    fun bindProgress(holder: BaseViewHolder, ck: TTMediaEntity) {
        // Despite its name, this holds the elapsed position. It is read from the shared player
        // only for the current row; a null player gives 0, and every other row shows 0 elapsed.
        val duration = if (isCurrent(ck)) {
            AudioPlayerManager.player?.currentPosition ?: 0L
        } else {
            0L
        }
        try {
            // Multiplying before dividing keeps the percentage from truncating to 0. For example,
            // 30000 of 120000 gives 25. A zero duration resets the bar to 0.
            holder.getView<SeekBar>(R.id.audio_progress).progress =
                if (ck.duration == 0L) 0 else (100 * duration / ck.duration).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.setText(R.id.tv_progress_present, NumberFormatter.formatDuration(duration))
        // In selection mode, every row hides its progress group and border and shows its total
        // duration. Outside selection mode, only the current row swaps the duration for the
        // progress group and border.
        holder.setGone(R.id.g_progress, isSelectionMode || !isCurrent(ck))
        holder.setGone(R.id.iv_border, isSelectionMode || !isCurrent(ck))
        holder.setGone(R.id.tv_duration, !isSelectionMode && isCurrent(ck))
        // The same condition marks the title, the author and the play icon as selected.
        val isPlay = !isSelectionMode && isCurrent(ck)
        holder.getView<TextView>(R.id.tv_audio_author).isSelected = isPlay
        holder.getView<TextView>(R.id.tv_audio_title).isSelected = isPlay
        holder.getView<ImageView>(R.id.iv_audio_play).isSelected = isPlay
    }

    /**
     * Hides the mask over the cover when loading fails and shows it once an image is ready.
     * Returning false leaves Glide's usual handling of the target in place.
     */
    class CoverLoadListener(private val holder: BaseViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean,
        ): Boolean {
            holder.setGone(R.id.siv_mask, true)
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean,
        ): Boolean {
            holder.setGone(R.id.siv_mask, false)
            return false
        }
    }
}
