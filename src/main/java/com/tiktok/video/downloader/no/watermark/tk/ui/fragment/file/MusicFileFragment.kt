/*
 * Lists downloaded audio entries and drives a shared music player from them. loadMediaData reads
 * audio rows from the database off the main thread, publishes their count to
 * fileViewModel.fileCount and posts ShowListRunnable to fill the list. Row clicks reach
 * onItemClick, which pauses, switches or starts a track, sets the adapter's currentMusic highlight
 * and attaches playerListener. Player callbacks then update that row's progress text, play icon
 * and playback state. suppressResume lets the next setEditMode call keep adopted playback running,
 * and isSeeking is shared between the seek bar listener and onProgress.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileAudioAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EventLogger
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemClickListener2
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemLongClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager as MusicPlayerManager
import com.tiktok.video.downloader.no.watermark.tk.ui.view.mediaPlayer
import com.tiktok.video.downloader.no.watermark.tk.ui.view.pauseAll
import com.tiktok.video.downloader.no.watermark.tk.ui.view.play
import com.tiktok.video.downloader.no.watermark.tk.ui.view.stop
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SetPlayIconRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ShowListRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TimeFormatter
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UpdatePlaybackRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class MusicFileFragment : BaseFileFragment() {

    /**
     * Set while the user drags a seek bar and cleared only after the seek has resumed playback, so
     * onProgress leaves the dragged preview time alone.
     */
    private var isSeeking = false
    private var suppressResume = false // 为 true 时下一次 setEditMode 不停止播放
    private val mutex = Mutex()

    /**
     * Assigned to MusicPlayerManager.listener whenever this fragment starts or adopts playback, so
     * player events are routed to the row of the current item.
     */
    private val playerListener = object : MusicPlayerManager.PlaybackListener {
        override fun onProgress(position: Long, duration: Long) {
            if (MusicPlayerManager.isPlaying && !isSeeking) {
                // viewModelScope runs on the main dispatcher, so the TextView can be written here
                // even if progress is reported from another thread.
                fileViewModel.viewModelScope.launch {
                    // 刷新当前播放条目的进度时间
                    val playingIndex = findPlayingIndex()
                    // The safe cast and the ?. chain skip the update when the playing row has no
                    // bound view, for example when it is scrolled off screen.
                    val progressView =
                        adapter?.getViewByPosition(playingIndex, R.id.tv_progress_present) as? TextView
                    progressView?.text = TimeFormatter.format(position)
                }
            }
        }

        override fun onPlaybackState(state: Int) {
            updatePlaybackState(state)
        }

        override fun onPlayingChanged(playing: Boolean) {
            val playingIndex = findPlayingIndex()
            updatePlayIcon(playingIndex, playing)
        }
    }

    /**
     * Matches by entityId against the player's current item. For example, data ids [7, 9, 12] with
     * current id 9 give 1. It returns -1 with no adapter, no current item or no match.
     */
    fun findPlayingIndex(): Int {
        return (adapter?.data ?: emptyList())
            .indexOfFirst { it.entityId == (MusicPlayerManager.currentItem?.entityId ?: -1) }
    }

    /**
     * With isPlaying false the g_progress group is shown and tv_duration hidden, and true does the
     * reverse. onItemClick passes false so a row that has just started shows its progress bar.
     */
    fun updateItemViews(position: Int, isPlaying: Boolean) {
        // 更新进度条可见性
        adapter?.getViewByPosition(position, R.id.g_progress)?.isVisible = !isPlaying
        adapter?.getViewByPosition(position, R.id.tv_duration)?.isVisible = isPlaying
    }

    /**
     * Posting to the icon view queues the change on the UI thread, and a missing view makes this a
     * no-op.
     */
    fun updatePlayIcon(position: Int, isPlaying: Boolean) {
        val iconView = adapter?.getViewByPosition(position, R.id.iv_audio_play) as? ImageView
        iconView?.post(SetPlayIconRunnable(iconView, isPlaying))
    }

    /**
     * Unless suppressed, both entering and leaving edit mode clear the highlight and stop the
     * player. A suppressed call only consumes the flag, so it protects one call at most.
     */
    override fun setEditMode(isEdit: Boolean) {
        if (!suppressResume) { // 仅在非抑制模式下执行停止
            (adapter as? RVFileAudioAdapter)?.currentMusic = null
            MusicPlayerManager.stop()
        } else {
            suppressResume = false // 重置抑制标志
        }

        // The selection is cleared on every mode change, so it never carries across modes, and the
        // full rebind refreshes every row's selection state.
        adapter?.apply {
            this.isSelectionMode = isEdit
            selectedItems.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * An existing adapter is returned as is, so the setup below runs only while adapter is still
     * null.
     */
    override fun createAdapter(): RVBaseFileAdapter = adapter ?: RVFileAudioAdapter().apply {

        val emptyView = layoutInflater.inflate(R.layout.layout_file_empty, null).apply {
            findViewById<TextView>(R.id.tv_empty_desc)
                ?.setText(getString(R.string.go_to_download_some_music))
        }
        setEmptyView(emptyView)

        setOnItemChildClickListener(ItemClickListener2(this@MusicFileFragment))
        setOnItemChildLongClickListener(ItemLongClickListener(this@MusicFileFragment))
        // The preview time is duration * progress / max, and multiplying first keeps integer
        // precision. For example, 200000 * 25 / 100 gives 50000.
        progressListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, i: Int, b: Boolean) {
                // Only user drags update the text, and programmatic progress changes are ignored.
                if (b) {
                    val playingIndex = findPlayingIndex()
                    val progressView =
                        adapter?.getViewByPosition(playingIndex, R.id.tv_progress_present)
                                as? TextView
                    val progress = bar?.progress ?: 0
                    val max = bar?.max ?: 100
                    progressView?.text = TimeFormatter.format(
                        (MusicPlayerManager.mediaPlayer?.duration ?: 0L) * (progress) / max
                    )
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                // Seeks to the same derived position, waits about 100 ms, then resumes. isSeeking
                // is cleared last so onProgress cannot write stale positions during the seek.
                fileViewModel.viewModelScope.launch {
                    val progress = bar?.progress ?: 0
                    val max = bar?.max ?: 100
                    val seekPos = (MusicPlayerManager.mediaPlayer?.duration ?: 0L) * (progress) / max
                    MusicPlayerManager.mediaPlayer?.seekTo(seekPos)
                    withContext(Dispatchers.IO) {
                        delay(100)
                    }
                    // Playback resumes after a seek even if the player was paused before the drag.
                    MusicPlayerManager.isPlaying = true
                    MusicPlayerManager.mediaPlayer?.play()
                    isSeeking = false
                }
            }

        }
        // When the player already holds an item, the fragment adopts it: it reattaches the
        // listener, reflects the state and highlights the row. suppressResume keeps the next
        // setEditMode from stopping it.
        if (MusicPlayerManager.currentItem != null && MusicPlayerManager.mediaPlayer != null) {
            suppressResume = true
            MusicPlayerManager.listener = playerListener
            updatePlaybackState(MusicPlayerManager.mediaPlayer!!.playbackState)
            (this as? RVFileAudioAdapter)?.currentMusic = MusicPlayerManager.currentItem
        }

        // The host must be MyFileActivity or the cast throws. An AUDIO_MEDIA_ENTITY extra starts
        // that item playing right away, with the same suppression as above.
        if (activity != null) {
            val intent = (requireActivity() as MyFileActivity).intent

            val item = intent.getSerializableExtra("AUDIO_MEDIA_ENTITY") as? MediaItem

            if (item != null) {
                suppressResume = true
                MusicPlayerManager.listener = playerListener
                MusicPlayerManager.play(item)
                (this as? RVFileAudioAdapter)?.currentMusic = item
                updatePlaybackState(MusicPlayerManager.mediaPlayer!!.playbackState)
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration = DividerItemDecoration().apply {
        val m = ViewUtils.dpToPx(6.5f) * 1f
        spacingRight = m
        spacingTop = m
        spacingLeft = 0f
        spacingBottom = 0f
    }

    /**
     * Returns early when detached. Otherwise the query runs on IO, and a null result counts as 0
     * files.
     */
    override fun loadMediaData() {
        if (activity == null) return
        fileViewModel.viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                SaverDatabase.getInstance(MyApp.appContext()).mediaDao()
                    .queryByMimeType("audio/mp3", 4)
            }
            fileViewModel.fileCount.value = data?.size ?: 0
            // Posting is skipped only when both the old and the new lists are empty. Emptying a
            // non-empty list therefore still reaches ShowListRunnable.
            if (adapter?.data.isNullOrEmpty() && data.isNullOrEmpty()) return@launch

            binding.rvFile.post(ShowListRunnable(this@MusicFileFragment, data))
        }

    }

    /**
     * Drops the row highlight when the player has no current item, before the base class resumes.
     */
    override fun onResume() {
        if (MusicPlayerManager.currentItem == null)
            (adapter as? RVFileAudioAdapter)?.currentMusic = null

        super.onResume()

    }


    /**
     * Pauses and stops the player so audio does not continue once the fragment is no longer
     * visible.
     */
    override fun onStop() {
        MusicPlayerManager.pauseAll()
        MusicPlayerManager.stop()
        super.onStop()
    }

    /**
     * Clicking the playing item pauses it, and clicking another item while playing switches
     * tracks. When nothing is playing the clicked item starts or resumes. isMore only chooses the
     * event category, "more_play" or "files".
     */
    override fun onItemClick(item: FileItem, position: Int, isMore: Boolean) {
        if (item !is MediaItem) return
        if (MusicPlayerManager.isPlaying) {
            if (item.entityId == MusicPlayerManager.currentItem?.entityId) {
                // 暂停播放
                MusicPlayerManager.mediaPlayer?.pause()
                MusicPlayerManager.isPlaying = false
            } else {
                // 切换音乐
                if (isMore) {
                    // Logged on the app scope so the event is not cancelled with the fragment.
                    MyApp.appScope().launch {
                        EventLogger.log("more_play", "play_music")
                    }
                } else {
                    MyApp.appScope().launch {
                        EventLogger.log("files", "play_music")
                    }
                }
                (adapter as? RVFileAudioAdapter)?.apply {
                    currentMusic = item
                    notifyDataSetChanged()
                }

                MusicPlayerManager.listener = playerListener
                MusicPlayerManager.play(item)
            }
        } else {
                if (isMore) {
                    MyApp.appScope().launch {
                        EventLogger.log("more_play", "play_music")
                    }
                } else {
                    MyApp.appScope().launch {
                        EventLogger.log("files", "play_music")
                    }
                }

            // The highlight and listener change only when a different item is chosen. Resuming the
            // same item keeps whatever listener is already set.
            if (item.entityId != MusicPlayerManager.currentItem?.entityId) {
                (adapter as? RVFileAudioAdapter)?.apply {
                    currentMusic = item
                    notifyDataSetChanged()
                }
                MusicPlayerManager.listener = playerListener
            }
            // 开始播放
            MusicPlayerManager.play(item)

            lifecycleScope.launch {
                updateItemViews(position, false)
            }
        }
    }

    /**
     * Posting to rvFile runs UpdatePlaybackRunnable after the list's pending layout work,
     * whichever thread reported the state.
     */
    fun updatePlaybackState(state: Int) {
        fileViewModel.viewModelScope.launch {
            binding.rvFile.post(UpdatePlaybackRunnable(this@MusicFileFragment, state))
        }

    }

    override fun getFileType(): Int = 3
}
