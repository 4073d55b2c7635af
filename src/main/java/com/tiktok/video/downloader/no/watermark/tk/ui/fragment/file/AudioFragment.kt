package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVAudioAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentFileBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine as AnalyticsEvent
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemClickCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemLongClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlaybackStateRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProgressSeekCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class AudioFragment: BaseFileFragment()  {

    /**
     * skipAutoPlay is consumed once: if createAdapter just attached to a loaded or intent-passed
     * track, that playback survives this call. Otherwise the highlighted row is cleared and the
     * player released.
     */
    override fun setSelectionMode(enabled : Boolean) {
        if (skipAutoPlay) {
            skipAutoPlay = false
        } else {
            (adapter as? RVAudioAdapter)?.currentEntity = null
            AudioPlayerManager.release()
        }

        // Entering or leaving selection mode always starts with an empty selection and redraws
        // every row.
        adapter?.let {
            it.isSelectionMode = enabled
            it.selectedItems.clear()
            it.notifyDataSetChanged()
        }
    }

    override fun getFileType2() = "audio/mp3"

    override fun createAdapter(): RVBaseFileAdapter {
        // An existing adapter is returned as it is; only a new one gets set up
        adapter?.let { return it }
        val adapter = RVAudioAdapter()
        val emptyView = layoutInflater.inflate(R.layout.layout_file_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_desc).setText(R.string.go_to_download_some_music)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemChildClickListener(ItemClickListener(this@AudioFragment))
        adapter.setOnItemChildLongClickListener(ItemLongClickListener(this@AudioFragment))
        adapter.seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags by the user update the time label. Player-driven changes are
                    // drawn through onProgress.
                    val timeTextView = this@AudioFragment.adapter?.getViewByPosition(findPlayingIndex(this@AudioFragment), R.id.tv_progress_present) as? TextView
                    if (timeTextView != null) {
                        // The shown time is duration * progress / max. For example, 200000 ms * 50
                        // / 100 = 100000 ms. Multiplying first keeps integer division from
                        // truncating the ratio to zero, and a null seekBar falls back to max 100.
                        val duration = AudioPlayerManager.player?.duration?.times(seekBar?.progress ?: 0) ?: 0
                        timeTextView.text = NumberFormatter.formatDuration(
                            duration / (seekBar?.max ?: 100)
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While true, onProgress skips pushing positions, so the thumb does not jump back
                // under the finger.
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.viewModelScope.launch {
                    // Same formula as the label. With no player the duration is 0, so the target
                    // is 0.
                    val targetPositionMs = ((AudioPlayerManager.player?.duration ?: 0) * (seekBar?.progress ?: 0) / (seekBar?.max ?: 100))
                    AudioPlayerManager.player?.seekTo(targetPositionMs)
                    // After the seek, a 100 ms pause comes before playback resumes and progress
                    // updates are let through again.
                    withContext(Dispatchers.IO) {
                        delay(100)
                    }
                    AudioPlayerManager.isPlaying=true
                    AudioPlayerManager.player?.play()
                    userSeeking = false
                }
            }
        }
        // A track already loaded when the adapter is built keeps playing. The listener is
        // reattached and its row marked, and skipAutoPlay stops the next setSelectionMode from
        // releasing it.
        if(AudioPlayerManager.currentItem!=null&&AudioPlayerManager.player!=null)
        {
            skipAutoPlay = true
            AudioPlayerManager.listener=playbackListener
            // 初始状态更新
            updatePlaybackState(AudioPlayerManager.player!!.playbackState)
            adapter.currentEntity=AudioPlayerManager.currentItem
        }
        if (activity != null) {
            val intent = (requireActivity() as MyFileActivity).intent
            // An entity passed in the activity intent under "AUDIO_MEDIA_ENTITY" starts playing as
            // soon as the adapter is built.
            val item = (intent.getSerializableExtra("AUDIO_MEDIA_ENTITY") as? TTMediaEntity)
            if (item != null) {
                skipAutoPlay = true
                val message = "getAdapter: 3333333   item=${item}"
                AudioPlayerManager.listener=playbackListener
                AudioPlayerManager.playItem(item)
                // 初始状态更新
                adapter.currentEntity=item
                updatePlaybackState(AudioPlayerManager.player!!.playbackState)

            }
        }

        return adapter
    }
    override fun onResume() {
        // When nothing is loaded in the player, no row may stay highlighted as current.
        if(AudioPlayerManager.currentItem==null)
        {
            (adapter as? RVAudioAdapter)?.currentEntity=null
        }
        super.onResume()
    }

    private val playbackListener = object : AudioPlayerManager.PlaybackListener {
        override fun onProgress(currentPosition: Long, bufferedPosition: Long) {
            // Positions are forwarded only while playing and not during a user drag.
            if (AudioPlayerManager.isPlaying && !userSeeking) {
                viewModel.viewModelScope.launch(block = ProgressSeekCoroutine(this@AudioFragment, currentPosition, bufferedPosition))
            }
        }

        override fun onPlaybackState(state: Int) {
            updatePlaybackState(state)
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            updatePlayIcon(this@AudioFragment, findPlayingIndex(this@AudioFragment), isPlaying)
        }
    }
    /**
     * Tapping the playing item pauses it. Tapping another item switches to it. When paused, the
     * tapped item is played, and a different one also becomes the highlighted row. isMore only
     * chooses the analytics category.
     */
    override fun onItemSelected(item: TTMediaEntity,position : Int,isMore : Boolean) {
        if (AudioPlayerManager.isPlaying) {
            if(item.entityId==AudioPlayerManager.currentItem?.entityId)
            {
                // 切换暂停/播放状态
                AudioPlayerManager.player?.pause()
                AudioPlayerManager.isPlaying = false
            }else
            {
                if(isMore)
                {
                    MyApp.appScope.launch(block = AnalyticsEvent("more_play","play_music"))
                }else
                {
                    MyApp.appScope.launch(block = AnalyticsEvent("files","play_music"))
                }
                (adapter as? RVAudioAdapter)?.let {
                    it.currentEntity=item
                    it.notifyDataSetChanged()
                }
                AudioPlayerManager.listener=playbackListener

                AudioPlayerManager.playItem(item)
            }
        }else
        {
            if(isMore)
            {
                MyApp.appScope.launch(block = AnalyticsEvent("more_play","play_music"))
            }else
            {
                MyApp.appScope.launch(block = AnalyticsEvent("files","play_music"))
            }
            // The same item resumes without redrawing the list. playItem below is still called in
            // both cases.
            if(item.entityId!=AudioPlayerManager.currentItem?.entityId)
            {
                (adapter as? RVAudioAdapter)?.let {
                    it.currentEntity=item
                    it.notifyDataSetChanged()
                }
                AudioPlayerManager.listener=playbackListener
            }
            AudioPlayerManager.playItem(item)
            lifecycleScope.launch(block = ItemClickCoroutine(this@AudioFragment,position))
        }
    }

    /**
     * Posting to the RecyclerView runs the update after any pending layout, so row views exist.
     */
    fun updatePlaybackState(state: Int) {
        viewModel.viewModelScope.launch {
            (binding as FragmentFileBinding).recyclerView.post(PlaybackStateRunnable(this@AudioFragment, state))
        }
    }
    private var userSeeking = false
    private var skipAutoPlay=false
    val playbackMutex = Mutex()
    companion object {
        const val DEFAULT_INDEX = 0

        // Returns -1 when there is no adapter, nothing is loaded, or the current item is not in
        // the list. The first match wins.
        fun findPlayingIndex(that: AudioFragment): Int {
            var playingIndex = -1
            that.adapter?.let { adapter ->
                for ((i, mEntity) in adapter.data.withIndex()) {
                    if (mEntity.entityId == (AudioPlayerManager.currentItem?.entityId ?: -1)) {
                        playingIndex = i
                        break
                    }
                }
            }
            return playingIndex
        }



        fun updatePlayIcon(that: AudioFragment, position: Int, isPlaying: Boolean) {
            // If the adapter returns no ImageView for position, the icon is left as it is.
            val view = that.adapter?.getViewByPosition(position, R.id.iv_audio_play) as? ImageView

            view?.post(ViewRunnable(view, isPlaying))
        }

        // expand swaps the progress group and border for the duration label. isSelected lets
        // marquee-ellipsized titles scroll.
        fun updateItemViews(that: AudioFragment, position: Int, expand: Boolean) {
            that.adapter?.let {
                it.getViewByPosition(position, R.id.g_progress)?.isVisible = !expand
                it.getViewByPosition(position, R.id.iv_border)?.isVisible = !expand
                it.getViewByPosition(position, R.id.tv_duration)?.isVisible = expand
                (it.getViewByPosition(position, R.id.tv_audio_author) as? TextView)?.isSelected = expand
                (it.getViewByPosition(position, R.id.tv_audio_title) as? TextView)?.isSelected = expand
            }
        }
    }
}
