package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.FileLongClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.SelectVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.NewFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.MusicFileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Taps on a row of a file tab: in select mode the row is selected, else the tab opens it. */
class FileItemClickListener(private val adapter: RVBaseFileAdapter, private val fragment: BaseFileFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data.getOrNull(position) ?: return
        if (fragment.isRefreshing()) fragment.selectItem(position) else fragment.onItemClick(item, position, false)
    }
}

typealias FavoriteAdapterBinder = FileItemClickListener
typealias VideoItemClickListener = FileItemClickListener
typealias ImageAdapterBinder = FileItemClickListener

/** A long press turns on select mode and selects the row. */
typealias VideoItemLongClickListener = FileLongClickListener
typealias ImageAdapterClickListener = FileLongClickListener

/** Makes a favourite album (name typed in the new album dialog), then picks the videos to put in it. */
open class FavoriteEmptyClickListener(private val fragment: BaseFileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val dao = SaverDatabase.getInstance(MyApp.getContext()).favoriteDao()
            val albums = withContext(Dispatchers.IO) { dao.getAll() }
            NewFolderDialog.showWithDefaultName(fragment.requireContext(), albums) { name: String ->
                fragment.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { dao.create(name) }
                    FolderState.current = FavoriteFileItem(name)
                    FolderState.isFavorite = true
                    fragment.startActivity(Intent(fragment.requireContext(), SelectVideoActivity::class.java)
                        .putExtra("FOLDER_NAME", name)
                        .putExtra("IS_FROM_FAVORITE", true))
                }
                Unit
            }
        }
    }
}

/** The "new album" row above the albums. */
class FavoriteHeaderClickListener(fragment: BaseFileFragment) : FavoriteEmptyClickListener(fragment)

/** Analytics under the names the file tabs import. */
typealias EventLogCoroutine = com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
typealias EventTracker = com.tiktok.video.downloader.no.watermark.media.ui.view.EventReporter

object EventLogger {
    /** Sends event [name] with label [value]. */
    fun log(value: String?, name: String) = com.tiktok.video.downloader.no.watermark.media.ui.view.EventReporter.logEvent(value, name)
}

/** Taps on a music row: "more" opens the row menu; elsewhere the row is selected in select mode, or played. */
class ItemClickListener2(private val fragment: MusicFileFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.fileAdapter?.data?.getOrNull(position) ?: return
        when {
            view.id == R.id.iv_more -> fragment.showPopupMenu(view, position)
            fragment.isRefreshing() -> fragment.selectItem(position)
            else -> fragment.onItemClick(item, position, false)
        }
    }
}

typealias ItemLongClickListener = FileLongClickListener

/** The play icon of a music row: selected while it plays. */
class SetPlayIconRunnable(private val iconView: ImageView, private val isPlaying: Boolean) : Runnable {
    override fun run() {
        iconView.isSelected = isPlaying
    }
}

/** Shows the music list. */
class ShowListRunnable(private val fragment: MusicFileFragment, private val data: List<TTMediaEntity>?) : Runnable {
    override fun run() {
        fragment.fileAdapter?.setList(data)
    }
}

/** The playing row shows its progress while a track is loaded, its duration again once playback ended. */
class UpdatePlaybackRunnable(private val fragment: MusicFileFragment, private val state: Int) : Runnable {
    override fun run() {
        val index = fragment.findPlayingIndex()
        if (index < 0) return
        val ended = state == Player.STATE_ENDED || state == Player.STATE_IDLE
        fragment.updateItemViews(index, ended)
        if (state == Player.STATE_ENDED) fragment.updatePlayIcon(index, false)
    }
}

/** The music player under the names the music tab and its adapter call. */
typealias MusicPlayerManager = AudioPlayerManager

val AudioPlayerManager.mediaPlayer: ExoPlayer? get() = player

fun AudioPlayerManager.play(item: TTMediaEntity) = playItem(item)

fun AudioPlayerManager.stop() = stopAudio()

fun AudioPlayerManager.pauseAll() {
    player?.pause()
    isPlaying = false
}
