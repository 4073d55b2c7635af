/*
 * Shows the items of PlayerQueue in a paging RecyclerView: videos page vertically and play through
 * one shared ExoPlayer, while images page horizontally in RVHorizontalImageAdapter. setupViews
 * picks the adapter and layout direction from PlayerQueue.isVideo, hands a PlayerPageListener to
 * the layout manager and posts an InitialPlayRunnable. For videos, playAtPosition moves the single
 * playerView into the target page's player_view frame and prepares a progressive source from the
 * item's saveUri. Every handler finds page views through mAdapter.getViewByPosition with
 * currentPosition or previousPosition, and the player, seek bar and lifecycle callbacks coordinate
 * through playState, isSeeking and resumeAfterPause.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.player

import android.annotation.SuppressLint
import android.net.Uri
import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVHorizontalImageAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVPlayerAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityPlayerBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdFormat
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.EventReporter as EventLogger
import com.tiktok.video.downloader.no.watermark.media.ui.view.HideTopBarRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.InitialPlayRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlaybackListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayerItemListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayerPageListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayerQueue
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareFilesHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShowViewRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewHideScheduler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewVisibilityRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The activity is its own player listener, click listener and seek bar listener, so all these
 * callbacks share the fields below; video-only work is guarded by PlayerQueue.isVideo.
 */
class PlayerActivity : BaseActivity<ActivityPlayerBinding, PlayerVM>(), Player.Listener, View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Every state is recorded in playState. On STATE_READY the current page's video_cover is
     * passed to q2, and playback resumes only when the activity is at least RESUMED, so a source
     * that becomes ready in the background does not start it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        playState = playbackState
        if (playbackState == Player.STATE_READY) {
            val view = mAdapter.getViewByPosition(currentPosition, R.id.video_cover)
            if (view != null) {
                INotificationSideChannel._Parcel.q2(view, true)
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) resumePlayback()
        }
    }

    /**
     * Set in onPause when the player wanted to play but was not yet playing; onResume reads it
     * once and clears it.
     */
    private var resumeAfterPause = false

    companion object {
        const val ZERO_INDEX = 0
    }

    lateinit var mAdapter: BaseQuickAdapter<TTMediaEntity, BaseViewHolder>
    /**
     * Index into mAdapter.data of the page in focus; the click handlers check it against 0 until
     * data.size before indexing.
     */
    var currentPosition: Int = 0
    /**
     * The page whose seek bar and player frame playAtPosition clears before attaching the new one.
     */
    var previousPosition = 0
    /**
     * True from the start of a seek bar drag until 100 ms after the seek in onStopTrackingTouch.
     */
    var isSeeking = false
    var isDetailsVisible = false
    /**
     * Last value from onPlaybackStateChanged; it starts at 1, the value of Player.STATE_IDLE.
     */
    var playState = 1

    /**
     * Guards only the write to currentPosition launched from playAtPosition.
     */
    private val mutex = Mutex()

    /**
     * Lazy, so the player is built on first access only. With playWhenReady set, prepare() starts
     * playback once ready, and repeat mode 1 (REPEAT_MODE_ONE) loops each video.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            val playerImpl = this
            playerImpl.addListener(this@PlayerActivity)
            playerImpl.setVideoFrameMetadataListener(PlaybackListener(this@PlayerActivity, this))
            playerImpl.setPlayWhenReady(true)
            playerImpl.setRepeatMode(1)
        }
    }

    /**
     * One view reused across pages. The controller is off, so seeking and the play icon come from
     * each page's own views, and RESIZE_MODE_FIT keeps the video's aspect ratio inside the frame.
     */
    val playerView: StyledPlayerView by lazy {
        StyledPlayerView(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            setUseController(false)
            setPlayer(this@PlayerActivity.player)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // An empty queue ends the screen before any view or adapter is set up, so later code can
        // assume at least one item.
        if (PlayerQueue.items.isEmpty()) {
            finish()
            return
        }
        AdPreloader.preloadFullScreenAds()
        AdPreloader.preloadNativeAds()
        binding.ivBack.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivLink.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivTiktok.setOnClickListener(this)
        binding.rvPlayer.run {
            // Videos page on the video adapter; images on zoomable pages.
            mAdapter = if (PlayerQueue.isVideo) RVPlayerAdapter(PlayerQueue.items).apply {
                setOnItemChildClickListener(PlayerItemListener(this@PlayerActivity))
            } else RVHorizontalImageAdapter(ArrayList(PlayerQueue.items))
            adapter = mAdapter
        }

        // Pages flip vertically for videos and horizontally for images, matching the guide
        // animation picked below.
        binding.rvPlayer.setLayoutManager(
            ViewPagerLayoutManager(
                this,
                if (PlayerQueue.isVideo) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            ).apply {
                pageListener = PlayerPageListener(this@PlayerActivity)
            })

        // Posted rather than run here, so it runs from the main thread's message queue after
        // setupViews has returned.
        binding.rvPlayer.post(InitialPlayRunnable(this))
        binding.clAnimGuide.setOnTouchListener { v, event ->
            // Any finished touch closes the guide.
            if (event.action == android.view.MotionEvent.ACTION_UP) INotificationSideChannel._Parcel.q2(v, true)
            true
        }
        // The guide is considered only with two or more items. Each kind is offered once, and its
        // flag is written with commit(), which saves synchronously before the guide is set up.
        if (PlayerQueue.items.size > 1) {
            // 手势引导
            if (PlayerQueue.isVideo && !AppUtils.getBooleanPref(this, "HAS_SHOWED_VIDEO_PLAYER_GUIDE", false)) {
                AppUtils.prefsEditor(this).apply {
                    putBoolean(
                        "HAS_SHOWED_VIDEO_PLAYER_GUIDE",
                        true
                    )
                    commit()
                    INotificationSideChannel._Parcel.q2(binding.clAnimGuide, false)
                    binding.lavPlayerAni.setAnimation("anim/player_guide_anim.json")
                    binding.tvGuideTip.text = getString(R.string.slide_to_view_next_video)
                    (binding.lavPlayerAni.layoutParams as ConstraintLayout.LayoutParams).run {
                        // The video guide animation is a 130 dp square.
                        height = AppUtils.dp2px(130f)
                        width = height
                        binding.lavPlayerAni.layoutParams = this
                    }
                }
            } else if (!PlayerQueue.isVideo && !AppUtils.getBooleanPref(this, "HAS_SHOWED_IMAGE_PLAYER_GUIDE", false)) {
                AppUtils.prefsEditor(this).apply {
                    putBoolean(
                        "HAS_SHOWED_IMAGE_PLAYER_GUIDE",
                        true
                    )
                    commit()
                    INotificationSideChannel._Parcel.q2(binding.clAnimGuide, false)
                    binding.lavPlayerAni.setAnimation("anim/horizontal_swipe.json")
                    binding.tvGuideTip.text = getString(R.string.swipe_to_view_next_image)
                    (binding.lavPlayerAni.layoutParams as ConstraintLayout.LayoutParams).run {
                        // The image guide animation is 167 by 103 dp.
                        width = AppUtils.dp2px(167f)
                        height = AppUtils.dp2px(103f)
                        binding.lavPlayerAni.layoutParams = this
                    }
                }
            } else {
                INotificationSideChannel._Parcel.q2(binding.clAnimGuide, true)
            }
        } else {
            INotificationSideChannel._Parcel.q2(binding.clAnimGuide, true)
        }
        INotificationSideChannel._Parcel.q2(binding.gTop, false)
        AdLoader.loadInPushAd(
            this@PlayerActivity, binding.inPushAds, 1, AdFormat.ADAPTIVE, "Adaptive_FileDetail"
        )
    }

    override fun inflateBinding(): ActivityPlayerBinding {
        return ActivityPlayerBinding.bind(layoutInflater.inflate(R.layout.activity_player, null, false))
    }

    override fun getViewModelClass(): Class<PlayerVM> {
        return PlayerVM::class.java
    }

    /**
     * The write to currentPosition is launched as a coroutine on lifecycleScope under the mutex,
     * and everything after it runs in this call. Out-of-range indices and image queues stop after
     * that launch. For a video, the old page's seek bar and frame are reset, the shared view is
     * moved and a new source is prepared.
     */
    fun playAtPosition(index: Int) {
        lifecycleScope.launch {
            mutex.withLock {
                currentPosition = index
            }
        }
        if (index >= mAdapter.data.size || index < 0) return
        if (!PlayerQueue.isVideo) return
        // The player is stopped only while playing; setMediaSource below replaces the source in
        // either case.
        if (player.isPlaying) {
            player.pause()
            player.stop()
        }
        // 重置上一个播放的seekbar的进度
        (mAdapter.getViewByPosition(previousPosition, R.id.sb_progress) as? SeekBar)?.run {
            setOnSeekBarChangeListener(null)
            progress = 0
        }
        (mAdapter.getViewByPosition(previousPosition, R.id.player_view) as? FrameLayout)?.run {
            removeAllViews()
        }
        // 重置当前播放的seekbar进度
        (mAdapter.getViewByPosition(index, R.id.sb_progress) as? SeekBar)?.run {
            progress = 0
            setOnSeekBarChangeListener(this@PlayerActivity)
        }
        // A view can have only one parent, so playerView must leave its old frame before addView,
        // or Android throws IllegalStateException; removeAllViews empties that whole frame.
        if (playerView.parent != null) {
            (playerView.parent as ViewGroup).removeAllViews()
        }
        (mAdapter.getViewByPosition(index, R.id.player_view) as? FrameLayout)?.run {
            addView(playerView)
        }

        val item = mAdapter.data[index]

        "playAtPosition: item = $item"

        val uri = Uri.parse(item.saveUri)
        // Progressive source over the saved file, checking every 1 MB whether to keep loading.
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this), DefaultExtractorsFactory())
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(MediaItem.fromUri(uri)).let {
            player.setMediaSource(it)
            player.prepare()
        }
        // Details are shown with isDelay set, so showDetails schedules the details and top bar
        // through ViewHideScheduler with 2000 ms.
        showDetails(index, true, true)
    }

    /**
     * The default back handling runs only inside the listener's onAdMuted callback given to
     * showExitInterstitial. DeleteVideoCoroutine's single-item branch also ends here.
     */
    override fun onBackPressed() {
        AdLoader.showExitInterstitial(this@PlayerActivity, object : InterstitialAdListener() {
            override fun onAdMuted(mute: Boolean) {
                super@PlayerActivity.onBackPressed()
            }
        })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> {
                onBackPressed()
            }
            binding.ivDelete -> {
                // Each item action checks currentPosition against the adapter data before reading
                // the entity.
                if (currentPosition < 0 || currentPosition >= mAdapter.data.size) return

                val entity = mAdapter.data[currentPosition]
                DialogUtils.showDeleteConfirmDialog(this, object : DialogCallback {
                    override fun onNegative() {
                    }

                    override fun onPositive() {
                        // Deletion runs on viewModelScope, so the suspend work is tied to the view
                        // model's lifetime, not the click.
                        viewModel.viewModelScope.launch {
                            DeleteVideoCoroutine(entity)
                        }
                    }

                    override fun onDismiss() {
                    }
                })
            }
            binding.ivLink -> {
                if (currentPosition < 0 || currentPosition >= mAdapter.data.size) return
                val item = mAdapter.data[currentPosition]
                if (PlayerQueue.isVideo) {
                    // Event logging goes through the app-wide scope, so it is not bound to this
                    // screen's lifetime.
                    MyApp.appScope().launch {
                        EventLogger.logEvent("detail", "video_copy_link")
                    }
                } else {
                    MyApp.appScope().launch {
                        EventLogger.logEvent(null, "image_copy_text")
                    }
                }
                AppUtils.copyToClipboard(this, item.shareLink)
                INotificationSideChannel._Parcel.w2(this, R.string.link_copied)
            }
            binding.ivShare -> {
                if (currentPosition < 0 || currentPosition >= mAdapter.data.size) return

                val item = mAdapter.data[currentPosition]

                // Logging and sharing run inside one viewModelScope coroutine, and the share gets
                // a one-item list.
                viewModel.viewModelScope.launch {
                    if (PlayerQueue.isVideo) {
                        MyApp.appScope().launch {
                            EventLogger.logEvent("detail", "share_video")
                        }
                    } else {
                        MyApp.appScope().launch {
                            EventLogger.logEvent("detail", "share_image")
                        }
                    }
                    listOf(item).run {
                        ShareFilesHelper.share(this@PlayerActivity, this)
                    }
                }
            }

            binding.ivTiktok -> {

            }
        }
    }

    override fun onDestroy() {
        // Guarded because reading the lazy player would first build it, so an image queue never
        // creates or releases one.
        if (PlayerQueue.isVideo) {
            player.release()
        }
        binding.inPushAds.releaseAd()
        ViewHideScheduler.cancelAll()
        super.onDestroy()
    }

    override fun onPause() {
        // Playback is paused before super.onPause, and only when it is playing or still buffering
        // to play, so the play/pause icon is updated only in that case. A buffering video plays
        // again on resume.
        if (PlayerQueue.isVideo) {
            // Example: a buffering video has isPlaying false and playWhenReady true, so the flag
            // becomes true and it is paused now and resumed later. A playing video gives false, so
            // it is paused and not resumed in onResume. A video paused by the user has
            // playWhenReady false and is left alone.
            resumeAfterPause = !player.isPlaying && player.playWhenReady
            if (player.isPlaying || resumeAfterPause) pausePlayback()
        }
        super.onPause()
        binding.inPushAds.pauseAd()
    }

    /**
     * Only user drags update the time label. Example: duration 30000 ms, progress 50 and max 100
     * give 30000 * 50 / 100 = 15000 ms; a null seek bar falls back to max 100.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            (mAdapter.getViewByPosition(currentPosition, R.id.current_time) as? TextView)?.run {
                text =
                    NumberFormatter.formatDuration(player.duration * progress / (seekBar?.max ?: 100))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.inPushAds.resumeAd()
        if (resumeAfterPause) {
            resumeAfterPause = false
            resumePlayback()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        viewModel.viewModelScope.launch {
            // Seeks to the same share of the duration as the bar. The 100 ms wait on the IO
            // dispatcher keeps isSeeking true a little past the seek before it is cleared back on
            // the view model scope.
            player.seekTo(player.duration * (seekBar?.progress ?: 0) / (seekBar?.max ?: 100))
            withContext(Dispatchers.IO) { delay(100L) }
            isSeeking = false
        }
    }

    fun pausePlayback() {
        // Image queues have no player work. The current page's iv_play_or_pause is passed to q2
        // with false here and with true in resumePlayback.
        if (!PlayerQueue.isVideo) return
        player.pause()
        val view = mAdapter.getViewByPosition(currentPosition, R.id.iv_play_or_pause)
        if (view != null) {
            INotificationSideChannel._Parcel.q2(view, false)
        }
    }

    fun resumePlayback() {
        if (!PlayerQueue.isVideo) return
        player.play()
        val view = mAdapter.getViewByPosition(currentPosition, R.id.iv_play_or_pause)
        if (view != null) {
            INotificationSideChannel._Parcel.q2(view, true)
        }
    }

    /**
     * Three paths. Visible with a delay schedules the page details and the top bar through
     * ViewHideScheduler with 2000 ms. Visible without a delay posts HideTopBarRunnable and
     * ShowViewRunnable and passes the details view to q2 with true. Hidden cancels all schedules
     * and passes both views to q2 with false.
     */
    fun showDetails(index: Int, isVisible: Boolean, isDelay: Boolean) {
        if (isVisible) {
            isDetailsVisible = true
            if (isDelay) {
                (mAdapter.getViewByPosition(index, R.id.cl_details))?.run {
                    ViewHideScheduler.schedule(this, 2, 2000L)
                }
                ViewHideScheduler.schedule(binding.gTop, 2, 2000L)
            } else {
                binding.gTop.post(HideTopBarRunnable(this))
                val view = mAdapter.getViewByPosition(index, R.id.cl_details)
                if (view != null) {
                    INotificationSideChannel._Parcel.q2(view, true)
                }
                view?.post(ShowViewRunnable(view))
            }
        } else {
            isDetailsVisible = false
            ViewHideScheduler.cancelAll()
            binding.gTop.post { INotificationSideChannel._Parcel.q2(binding.gTop, false) }
            (mAdapter.getViewByPosition(index, R.id.cl_details))?.let {
                INotificationSideChannel._Parcel.q2(it, false)
                it.post(ViewVisibilityRunnable(it))
            }
        }
    }

    /**
     * Forwards to showDetails for the current page with no delay.
     */
    fun onControlsVisibilityChanged(isVisible: Boolean) {
        showDetails(currentPosition, isVisible, false)
    }

    /**
     * The size is taken before anything is removed, so it picks both the single-item case and the
     * next page to play. For videos, playback is stopped first, and the current play icon is
     * passed to q2 with false before any file is deleted.
     */
    private suspend fun DeleteVideoCoroutine(entity: TTMediaEntity) {
        val originalSize = mAdapter.data.size
        if (PlayerQueue.isVideo) {
            player.stop()
            (mAdapter.getViewByPosition(currentPosition, R.id.iv_play_or_pause))?.run {
                INotificationSideChannel._Parcel.q2(this, false)
            }
        }

        if (!PlayerQueue.isVideo) {
            MyApp.appScope().launch {
                EventLogger.logEvent("detail", "delete_image")
            }
        } else {
            MyApp.appScope().launch {
                EventLogger.logEvent("detail", "delete_video")
            }
        }
        //只有一个元素要删除时
        if (1 >= originalSize) {
            listOf(entity).apply {
                if (isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        MediaFileHelper.deleteFiles(this@apply, this@PlayerActivity)
                    }
                }
            }

            onBackPressed()
            return
        }
        //删除的坐标
        val originalIndex: Int =
            mAdapter.data.indexOf(entity)
        listOf(entity).apply {
            if (isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    MediaFileHelper.deleteFiles(this@apply, this@PlayerActivity)
                }
            }
        }
        mAdapter.remove(entity)
        INotificationSideChannel._Parcel.w2(this, R.string.delete_successfull)
        // A 500 ms pause follows the delete message before the next item plays.
        withContext(Dispatchers.IO) { delay(500L) }
        //有一下元素
        if (originalIndex < originalSize - 1) {
            playAtPosition(originalIndex)
        }
        //没有下一个元素了
        else {
            currentPosition = originalIndex - 1
            playAtPosition(currentPosition)
            previousPosition = currentPosition
        }
    }
}
