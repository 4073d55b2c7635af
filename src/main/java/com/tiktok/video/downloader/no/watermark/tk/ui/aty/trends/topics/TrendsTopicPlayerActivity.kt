/*
 * Shows the items in VideoSelection.items as full-screen pages in a RecyclerView driven by a
 * ViewPagerLayoutManager, paging vertically for videos and horizontally for images. Only one
 * lazily built ExoPlayer and one StyledPlayerView exist; playAtPosition moves that view into the
 * chosen page's FrameLayout and loads the item's playAddr. Player callbacks hide the page cover
 * once ready, and onPause/onResume pause and restart playback around the lifecycle. The page's
 * seek bar reports to this activity, which maps its progress onto the player's duration.
 * setupViews must run before anything touches mAdapter or viewBinding.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdapterItemListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AnalyticsEventHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewHideScheduler
import com.tiktok.video.downloader.no.watermark.media.ui.view.PostRunnable
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.tiktok.video.downloader.no.watermark.media.ui.view.TouchListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsPlayerListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoFrameListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoSelection
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsTopicPlayerAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

/**
 * Acts as the player's state listener, the click listener for the back button and logo, and the
 * listener that playAtPosition attaches to the active page's seek bar.
 */
class TrendsTopicPlayerActivity : BaseTrendsActivity<ViewBinding>(), Player.Listener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    companion object {
        @JvmStatic
        fun playAtPosition(act: TrendsTopicPlayerActivity, position: Int) {
            if (position >= act.mAdapter.data.size) return
            if (position < 0) return
            if (VideoSelection.isVideo) {
                // Pause and then stop only when something is playing, so the previous item's media
                // is dropped before the new source is set.
                if(act.player.isPlaying){
                    act.player.pause()
                    act.player.stop()
                }

                (act.mAdapter.getViewByPosition(
                    act.lastPosition,
                    R.id.sb_progress
                ) as? SeekBar)?.run {
                    // With the listener removed, the old page's bar can no longer seek the shared
                    // player.
                    setOnSeekBarChangeListener(null)
                    progress = 0
                }
                // 当上个切换到下个时需要手动释放上个 ViewHolder 的 playerView
                (act.mAdapter.getViewByPosition(
                    act.lastPosition,
                    R.id.player_view
                ) as? FrameLayout)?.run {
                    removeAllViews()
                }
                (act.mAdapter.getViewByPosition(
                    position,
                    R.id.sb_progress
                ) as? SeekBar)?.run {
                    progress = 0
                    // The callbacks read currentPosition, which this method does not change.
                    setOnSeekBarChangeListener(act)
                }

                // 将 playerView 从原来的 itemView 中移除
                if (act.playerView.parent != null) {
                    (act.playerView.parent as ViewGroup).removeAllViews()
                }

                // 将 playerView 添加到需要展示的 itemView 中
                (act.mAdapter.getViewByPosition(
                    position,
                    R.id.player_view
                ) as? FrameLayout)?.run {
                    addView(act.playerView)
                }

                val item = act.mAdapter.data[position]
                // 准备播放
                val dataSourceFactory = DefaultDataSource.Factory(act)
                val extractorsFactory = DefaultExtractorsFactory()
                val drmProvider = DefaultDrmSessionManagerProvider()
                val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
                val mediaItem = MediaItem.fromUri(item.playAddr)
                // Fails fast with an exception if the item has no local configuration.
                Objects.requireNonNull(mediaItem.localConfiguration)
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .setDrmSessionManagerProvider(drmProvider)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem)
                // This replaces whatever source the player held before.
                act.player.setMediaSource(mediaSource)

                // Because playWhenReady is true, playback starts on its own once the state reaches
                // READY.
                act.player.prepare()
            }
        }
    }

    /**
     * The player is created on first access, with this activity registered for state changes and a
     * frame-metadata listener attached.
     */
    val playerLazy = lazy {

        ExoPlayer.Builder(this@TrendsTopicPlayerActivity).build().apply {
            addListener(this@TrendsTopicPlayerActivity)
            setVideoFrameMetadataListener(VideoFrameListener(this@TrendsTopicPlayerActivity,this))
            setPlayWhenReady(true)
            // repeat the current item
            repeatMode = 1
        }
    }
    val playerViewLazy = lazy{
        // Resize mode 0 fits the video inside the view. The built-in controller is off because
        // each page supplies its own seek bar and play icon. Setting player here also forces the
        // player to be built.
        StyledPlayerView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            resizeMode = 0
            useController = false
            player = this@TrendsTopicPlayerActivity.player
        }
    }
    /**
     * currentPosition tells the callbacks which page's views to update; lastPosition names the
     * page whose seek bar and frame playAtPosition clears.
     */
    var currentPosition = 0
    var lastPosition = 0

    /**
     * This is true while the user drags a seek bar and is cleared 100 ms after the seek is issued.
     */
    var isTracking = false
    lateinit var mAdapter: RVTrendsTopicPlayerAdapter

    var isLoaded = false

    // starts in the idle state
    var playbackState = 1

    /**
     * Records that the player wanted to play but was not playing at pause time, so onResume
     * restarts it.
     */
    private var resumeAfterPause = false

    /**
     * The cast is only valid after inflateBinding has supplied the binding.
     */
    private val viewBinding: ActivityTrendsPlayerBinding
        get() = binding as ActivityTrendsPlayerBinding

    /**
     * The cover of the current page is hidden once frames are ready. Playback resumes only while
     * the activity is at least RESUMED, so a player that becomes ready in the background stays
     * paused.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        this.playbackState = playbackState // 记录当前状态

        // ready
        if(playbackState == Player.STATE_READY){
            mAdapter.getViewByPosition(currentPosition,R.id.video_cover)?.isGone = true
            // 状态回调时恢复播放
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) resumePlayback()
        }
    }

    override fun inflateBinding(): ViewBinding = ActivityTrendsPlayerBinding.inflate(layoutInflater)
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        if (VideoSelection.items.isEmpty()) {
            finish()
            return
        }
        AudioPlayerManager.stopAudio()
        AudioPlayerManager.release()
        viewBinding.back.setOnClickListener(this)
        viewBinding.tiktokLogo.setOnClickListener(this)

        mAdapter = RVTrendsTopicPlayerAdapter(VideoSelection.items).also {
            it.setOnItemChildClickListener(AdapterItemListener(this))
        }
        viewBinding.player.adapter = mAdapter
        viewBinding.player.layoutManager =
            ViewPagerLayoutManager(
                this@TrendsTopicPlayerActivity,
                if (VideoSelection.isVideo) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            ).apply {
                pageListener = TrendsPlayerListener(this@TrendsTopicPlayerActivity)
            }
        // PostRunnable is queued on the RecyclerView's message queue instead of running inline
        // during setup.
        viewBinding.player.post(PostRunnable(this@TrendsTopicPlayerActivity))
        viewBinding.clAnimGuide.setOnTouchListener(TouchListener(this@TrendsTopicPlayerActivity))

        if (VideoSelection.items.size > 1) {
            if (VideoSelection.isVideo && !AppUtils.getBoolean(
                    this@TrendsTopicPlayerActivity,
                    "HAS_SHOWED_VIDEO_PLAYER_GUIDE",
                    false
                )
            ) {
                // The shown flag is written synchronously before the guide appears, so each guide
                // is shown only on the first visit.
                AppUtils.getEditor(this@TrendsTopicPlayerActivity).apply {
                    putBoolean("HAS_SHOWED_VIDEO_PLAYER_GUIDE", true)
                    commit()
                }
                viewBinding.clAnimGuide.isGone = false
                viewBinding.playerAnimation.setAnimation("anim/player_guide_anim.json")
                viewBinding.guideTip.text = getString(R.string.slide_to_view_next_video)
                (viewBinding.playerAnimation.layoutParams as ConstraintLayout.LayoutParams).also {
                    // The video guide animation is a 130 dp square.
                    it.width = AppUtils.dpToPx(130f)
                    it.height = it.width
                    viewBinding.playerAnimation.layoutParams = it
                }
            } else if (!VideoSelection.isVideo && !AppUtils.getBoolean(
                    this@TrendsTopicPlayerActivity,
                    "HAS_SHOWED_IMAGE_PLAYER_GUIDE",
                    false
                )
            ) {
                AppUtils.getEditor(this@TrendsTopicPlayerActivity).apply {
                    putBoolean("HAS_SHOWED_IMAGE_PLAYER_GUIDE", true)
                    commit()
                }
                viewBinding.clAnimGuide.isGone = false
                viewBinding.playerAnimation.setAnimation("anim/horizontal_swipe.json")
                viewBinding.guideTip.text = getString(R.string.swipe_to_view_next_image)
                (viewBinding.playerAnimation.layoutParams as ConstraintLayout.LayoutParams).also {
                    // The image guide animation is 167 by 103 dp.
                    it.width = AppUtils.dpToPx(167f)
                    it.height = AppUtils.dpToPx(103f)
                    viewBinding.playerAnimation.layoutParams = it
                }
            } else {
                viewBinding.clAnimGuide.isGone = true
            }
        } else {
            viewBinding.clAnimGuide.isGone = true
        }

        viewBinding.gTop.isGone = false
    }

    /**
     * Reading player builds the ExoPlayer on first use.
     */
    val player: ExoPlayer
        get() = playerLazy.value
    val playerView: StyledPlayerView
        get() = playerViewLazy.value

    /**
     * Back is routed through the exit interstitial. The real back navigation runs inside
     * onAdMuted, whatever needShow is.
     */
    override fun onBackPressed() {
        AdLoader.showExitInterstitial(
            this,
            object : InterstitialAdListener() {
                override fun onAdMuted(needShow: Boolean) {
                    super@TrendsTopicPlayerActivity.onBackPressed()
                }
            }
        )
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.back) {
            onBackPressed()
        } else if (v == viewBinding.tiktokLogo) {
            // The event is launched in the application scope, so finishing this activity does not
            // cancel it.
            MyApp.getAppScope().launch {
                AnalyticsEventHelper.sendEvent("topics","video_detail_click_tk")
            }

            (mAdapter.data[currentPosition]).let {
                val shareUrl = LabelRepository.buildShareUrl(it.authorUniqueId, it.id)
                LabelRepository.openInTikTok(
                    this@TrendsTopicPlayerActivity,
                    shareUrl
                )
            }
        }
    }


    /**
     * When playing, the player is paused and resumeAfterPause becomes false. When buffering
     * (isPlaying false, playWhenReady true), it is also paused but the flag becomes true, so
     * onResume plays it again. When already paused, nothing happens.
     */
    override fun onPause() {
        /**
         * 仅在播放时才需要手动停止
         */
        if (VideoSelection.isVideo) {
            val isPlayingBeforeStopped = player.isPlaying
            resumeAfterPause = !isPlayingBeforeStopped && player.playWhenReady
            if (isPlayingBeforeStopped || resumeAfterPause) {
                pausePlayback()
            }
        }

        super.onPause()
        // The time between resumeTime and pauseTime is added to the running total. Both are then
        // zeroed so the next interval starts clean.
        AnalyticsEventHelper.totalTimeMs += pauseTime - resumeTime
        pauseTime = 0L
        resumeTime = 0L
    }

    /**
     * The flag is consumed before playback resumes, so a later resume does not replay it.
     */
    override fun onResume() {
        super.onResume()
        if (resumeAfterPause) {
            resumeAfterPause = false
            resumePlayback()
        }
    }

    override fun onDestroy() {
        /**
         * 仅在播放视频时才需要释放
         */
        if (VideoSelection.isVideo) {
            // player is read here, which builds a player if none was built, and then releases it.
            player.release()
        }

        // Cancels pending view-hide tasks so none run after the activity is gone.
        ViewHideScheduler.cancelAll()

        super.onDestroy()
    }

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only drags by the user update the time label. For example, a duration of 60000 ms,
        // progress 25 and max 100 give 15000 ms. Because duration is a Long, the product cannot
        // overflow Int.
        if (fromUser) {
            (mAdapter.getViewByPosition(
                currentPosition,
                R.id.current_time
            ) as? TextView)?.text =
                NumberFormatter.format(player.duration * progress / (seekBar?.max ?: 100))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The seek runs at once. isTracking is cleared only after a 100 ms delay on the IO
        // dispatcher, when the coroutine resumes in viewModelScope.
        viewModel.viewModelScope.launch {
            player.seekTo(player.duration * (seekBar?.progress ?: 0) / (seekBar?.max ?: 100))
            withContext(Dispatchers.IO) {
                delay(100)
            }
            isTracking = false
        }
    }

    /**
     * Images return without change. For videos this pauses the player and shows the current page's
     * play icon.
     */
    fun pausePlayback() {
        if (!VideoSelection.isVideo) return // 图片类型暂不处理

        player.pause()
        mAdapter.getViewByPosition(currentPosition, R.id.iv_play_or_pause)?.isGone = false
    }

    /**
     * Images return without change. For videos this starts the player and hides the current page's
     * play icon.
     */
    fun resumePlayback() {
        if (!VideoSelection.isVideo) return // 图片类型暂不处理

        player.play()
        mAdapter.getViewByPosition(currentPosition, R.id.iv_play_or_pause)?.isGone = true
    }

    fun onLoadingFinished(isLoading: Boolean) {

    }

}
