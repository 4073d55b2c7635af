/*
 * Extends the base file adapter for audio rows, adding cover, title, author and duration binding
 * plus a playback progress bar tied to MusicPlayerManager. A full bind draws both music info and
 * progress. A payload bind through convert redraws music info, while convertPayloads redraws
 * progress, so the seek position can be refreshed without reloading the cover. Playback state
 * comes from currentMusic, which callers set, and from the shared player's current position. Only
 * the row matching currentMusic shows progress and a selected play button, and only outside
 * selection mode.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MusicPlayerManager
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TimeFormatter
import com.tiktok.video.downloader.no.watermark.tk.ui.view.dpToPx
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setGone

class RVFileAudioAdapter : RVBaseFileAdapter(R.layout.item_rv_file_music) {

    /**
     * Read when each seek event fires, so it can be set or replaced after rows are bound; while it
     * is null, seek events are dropped.
     */
    @JvmField
    var progressListener: SeekBar.OnSeekBarChangeListener? = null

    init {
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more, R.id.iv_audio_play)
        addChildLongClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: FileItem) {
        super.convert(holder, item)
        // Rows that are not MediaItem keep only the base binding.
        val fd = item as? MediaItem ?: return
        bindMusicInfo(holder, fd)
        holder.getView<SeekBar>(R.id.audio_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                progressListener?.onProgressChanged(bar, progress, fromUser)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                progressListener?.onStartTrackingTouch(bar)
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                progressListener?.onStopTrackingTouch(bar)
            }
        })
        bindProgress(holder, fd)
    }

    override fun convert(holder: BaseViewHolder, item: FileItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            bindMusicInfo(holder, item)
        }
    }

    override fun convertPayloads(holder: BaseViewHolder, item: FileItem, payloads: List<Any>) {
        super.convertPayloads(holder, item, payloads)
        bindProgress(holder, item)
    }

    @JvmField
    var currentMusic: MediaItem? = null

    /**
     * Matches by entityId rather than by reference, so a separate copy of the playing track still
     * counts as current.
     */
    fun isCurrentMusic(jd: MediaItem): Boolean {
        return currentMusic?.entityId == jd.entityId
    }

    fun bindMusicInfo(holder: BaseViewHolder, fd: FileItem) {
        val jd = fd as? MediaItem ?: return
        Glide.with(context).load(jd.musicCover).placeholder(R.drawable.music_cover_ph_pink)
            .into(holder.getView<ImageView>(R.id.siv_cover))
        // An empty title or author falls back to the unknown string.
        holder.setText(R.id.tv_audio_title, jd.musicTitle.run { if (isEmpty()) context.getString(R.string.unknown) else this })
        holder.setText(R.id.tv_audio_author, jd.musicAuthorName.run { if (isEmpty()) context.getString(R.string.unknown) else this })
        holder.setText(R.id.tv_progress_duration, TimeFormatter.formatDuration(jd.duration))
    }

    fun bindProgress(holder: BaseViewHolder, fd: FileItem) {
        val jd = fd as? MediaItem ?: return
        var currentPosition = 0L
        if (isCurrentMusic(jd)) {
            currentPosition = MusicPlayerManager.player?.currentPosition ?: 0L
        }
        try {
            // Progress is a percentage; for example, position 30000 of duration 120000 gives 25. A
            // zero duration throws ArithmeticException, which the catch prints, leaving the bar as
            // it was.
            holder.getView<SeekBar>(R.id.audio_progress).progress = (100L * currentPosition / jd.duration).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.setText(R.id.tv_progress_present, TimeFormatter.formatDuration(currentPosition))
        // True when outside selection mode and this row is the current track; then the progress
        // group is shown with a 12dp top margin, otherwise it is hidden with 8dp.
        val progressGone = !isSelectionMode && isCurrentMusic(jd)
        holder.getView<Group>(R.id.g_progress).apply {
            setGone(!progressGone)
            updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = dpToPx(if (progressGone) 12f else 8f) }
        }
        holder.getView<ImageView>(R.id.iv_audio_play).isSelected = !isSelectionMode && isCurrentMusic(jd)
    }
}
