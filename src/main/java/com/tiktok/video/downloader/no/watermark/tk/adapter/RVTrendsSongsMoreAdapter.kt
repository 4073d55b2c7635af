/*
 * Binds song rows for a ranking or trending list that also shows which song is current and how far
 * its download has gone. The adapter starts with placeholder items, and the ranking flag picks
 * both the layout pair and which counts are filled in. playingUrl is set from outside and marks
 * the current song, while the audio player's playing state decides whether that row's play button
 * is shown as selected. Download state is read from the global media store on each full bind, and
 * a payload-only update rebinds just that status, so progress can refresh without reloading the
 * cover and texts.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress
import com.tiktok.video.downloader.no.watermark.media.ui.view.DefaultItemType
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music

class RVTrendsSongsMoreAdapter(val emptyCount: Int, val ranking: Boolean) :
    BaseTrendsAdapter<TrendItem>() {

    /**
     * Compared with each item's playUrl on bind, so a change shows only after rows are rebound; a
     * null value matches any item whose playUrl is also null.
     */
    var playingUrl: String? = null

    init {
        // Placeholders are set before the item types are registered, so the list holds emptyCount
        // entries from the start.
        addPlaceholders(emptyCount)
        if (ranking) {
            addItemType(0, R.layout.item_rv_place_holder_song_ranking)
            addItemType(1, R.layout.item_rv_trends_song_ranking)
        } else {
            addItemType(0, R.layout.item_rv_place_holder_song_trending)
            addItemType(1, R.layout.item_rv_trends_song_trending)
        }
        // Registering these ids lets the item-child click listener receive taps on the play button
        // and the download icon.
        addChildClickViewIds(R.id.iv_play, R.id.iv_download_status)
    }

    override fun showRank() = true

    override fun bindItem(holder: BaseViewHolder, item: TrendItem) {
        val message = "convert: item = $item"
        if (item is Music) {
            var ifDescHide = false

            (item as Music).let {
                ifDescHide = it.nickName.isNullOrEmpty()
                holder.setGone(R.id.atv_desc, ifDescHide)
                holder.setText(R.id.atv_desc, it.nickName)
                holder.setText(R.id.atv_title, it.title)
                holder.setText(
                    R.id.atv_duration,
                    NumberFormatter.formatMillis((it.duration?.toLong() ?: 0L) * 1000)
                )
                // Ranking layouts carry play and like counts; trending layouts carry the new-video
                // count instead, and each null count falls back to 0.
                if (ranking) {
                    //播放量
                    val playCount = it.playCount
                    holder.setText(
                        R.id.tv_play_count,
                        NumberFormatter.format(playCount?.toLong() ?: 0L)
                    )
                    //点赞量
                    val diggCount = it.diggCount
                    holder.setText(
                        R.id.tv_digg_count,
                        NumberFormatter.format(diggCount?.toLong() ?: 0L)
                    )
                } else {
                    //新增量
                    val videoCount = it.videoCountIncr
                    holder.setText(
                        R.id.tv_trending_count,
                        NumberFormatter.format(videoCount?.toLong() ?: 0L)
                    )
                }
                // The total video count is bound in both modes.
                val videoCount = it.videoCount
                holder.setText(
                    R.id.tv_video_count,
                    NumberFormatter.format(videoCount?.toLong() ?: 0L)
                )
            }

            Glide.with(context)
                .load(item.coverLarge)
                .placeholder(R.drawable.shape_0x393939)
                .into(holder.getView(R.id.iv_cover))
            // Only the row whose playUrl equals playingUrl counts as the current song.
            val isSelected = (playingUrl == item.playUrl)
            INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.iv_cover_bg), !isSelected)
            val ivPlay = holder.getView<ImageView>(R.id.iv_play)
            // The current song's play icon is selected only while the player is playing; when
            // paused it stays unselected, but both borders still use the highlight color.
            ivPlay.isSelected = AudioPlayerManager.isPlaying && isSelected
            // One color state list, picked by the current-song check, is applied to the borders of
            // both the play button and the cover.
            val stateList = AppCompatResources.getColorStateList(
                context, if (isSelected) {
                    R.color._8D66FF
                } else {
                    R.color._515151
                }
            )
            holder.getView<ShapeableImageView>(R.id.iv_play).strokeColor = stateList
            holder.getView<ShapeableImageView>(R.id.iv_cover).strokeColor = stateList
            // Runs on every full bind so the download icon and progress ring follow this row's
            // media.
            updateDownloadStatus(holder, item)

        }
    }

    /**
     * Replaces the whole list through setList with emptyCount placeholders; zero or a negative
     * count leaves the list empty.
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

    /**
     * Looks up the download entry for the song and maps its state onto the icon's selected and
     * activated flags: states 1 and 2 set activated only, 3 and 5 selected only, and 4 sets both
     * and hides the progress ring. Any other state leaves the icon flags as the recycled view had
     * them. With no entry the ring is hidden and both flags cleared; non-Music items are skipped.
     */
    fun updateDownloadStatus(holder: BaseViewHolder, q: TrendItem) {
        if (q is Music) {
            val videoMedia = GlobalDataManager.findMediaByMusic(q)
            if (videoMedia != null) {
                holder.setVisible(R.id.download_progress, true)
                holder.getView<CircleProgress>(R.id.download_progress)
                    .value = videoMedia.progress.toFloat()
                when (videoMedia.state) {
                    1 -> {
                        val iv = holder.getView<ImageView>(R.id.iv_download_status)
                        iv.isSelected = false
                        iv.isActivated = true
                    }
                    2 -> {
                        val iv = holder.getView<ImageView>(R.id.iv_download_status)
                        iv.isSelected = false
                        iv.isActivated = true
                    }
                    3 -> {
                        val iv = holder.getView<ImageView>(R.id.iv_download_status)
                        iv.isSelected = true
                        iv.isActivated = false
                    }
                    4 -> {
                        holder.setVisible(R.id.download_progress, false)
                        val iv = holder.getView<ImageView>(R.id.iv_download_status)
                        iv.isSelected = true
                        iv.isActivated = true
                    }
                    5 -> {
                        val iv = holder.getView<ImageView>(R.id.iv_download_status)
                        iv.isSelected = true
                        iv.isActivated = false
                    }
                }
            } else {
                holder.setVisible(R.id.download_progress, false)
                val iv = holder.getView<ImageView>(R.id.iv_download_status)
                iv.isSelected = false
                iv.isActivated = false
            }
        }
    }

    /**
     * An empty payload list means a full rebind through the base class; any payload, whatever its
     * content, refreshes only the download status.
     */
    override fun convert(holder: BaseViewHolder, item: TrendItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            updateDownloadStatus(holder, item)
        }
    }
}
