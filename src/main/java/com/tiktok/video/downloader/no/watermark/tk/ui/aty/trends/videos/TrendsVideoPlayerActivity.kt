/*
 * Plays a full-screen, swipeable list of trend items taken from VideoListHolder, running one
 * shared ExoPlayer in video mode and only paging in image mode. setupViews builds the adapter and
 * a ViewPagerLayoutManager whose page listener and a posted scroll runnable drive playAtPosition.
 * playAtPosition moves the single StyledPlayerView and the seek bar listener from the page at
 * lastPosition to the new page, then loads that page's URL. Lifecycle callbacks pause and resume
 * playback, and toggleDetails shows or hides the per-page details panel and the top bar. Every
 * playback path first checks VideoListHolder.enabled, so image mode never touches the player.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos

import android.annotation.SuppressLint
import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoPlayerAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdapterChildClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.tiktok.video.downloader.no.watermark.media.ui.view.GuideTouchListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdListener
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallback2
import com.google.android.exoplayer2.Player
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewHideScheduler
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShowTopBarRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsPageChangeListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsPlayerScrollRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoFormatListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoListHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewVisibilityRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewShowRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

class TrendsVideoPlayerActivity : BaseTrendsActivity<ViewBinding>(), Player.Listener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
     /**
      * Set in setupViews and read by every position lookup, so nothing that uses it may run before
      * setupViews.
      */
     lateinit var mAdapter: RVTrendsVideoPlayerAdapter
    /**
     * Built on first access, with this activity as its listener. Repeat mode 1 is
     * Player.REPEAT_MODE_ONE, so the current item loops.
     */
    val player by lazy {
        //Khởi tạo player
        val videoPlayer = ExoPlayer.Builder(this@TrendsVideoPlayerActivity).build()
        videoPlayer.apply {
            addListener(this@TrendsVideoPlayerActivity)
            setVideoFrameMetadataListener(VideoFormatListener(this@TrendsVideoPlayerActivity, videoPlayer))
            setPlayWhenReady(true)
            repeatMode = 1
        }
        videoPlayer
    }
    //Tạo playerView check ở ngoài
    private val playerView by lazy {
        // One view is shared by all pages and is moved between page frames rather than created per
        // page.
        StyledPlayerView(this@TrendsVideoPlayerActivity).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT, which keeps the whole frame visible
            // inside the page.
            resizeMode = 0
            useController = false

            // Links to the lazy player, so creating this view also creates the player.
            player = this@TrendsVideoPlayerActivity.player
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Switches playback to page i. Indexes outside 0 until data.size are ignored, so an empty
         * list makes every call a no-op.
         */
        fun playAtPosition(activity: TrendsVideoPlayerActivity, i: Int) {
            if (i >= activity.mAdapter.data.size || i < 0) return

            if (VideoListHolder.enabled) {
                // Mở video ở đây
                if (activity.player.isPlaying) {
                    // stop() resets the player to idle before the next setMediaSource and prepare.
                    activity.player.pause()
                    activity.player.stop()
                }
                // seekbar
                activity.mAdapter.getViewByPosition(activity.lastPosition, R.id.sb_progress)
                        .let {
                            if (it is SeekBar) {
                                it
                            } else {
                                null
                            }
                        }
                        ?.let { sb ->
                            sb.setOnSeekBarChangeListener(null)
                            // The old page's seek bar no longer reports to the activity and starts
                            // from 0 if that page is shown again.
                            sb.progress = 0
                        }
                // frameview of player
                activity.mAdapter.getViewByPosition(activity.lastPosition, R.id.player_view)
                        .let {
                            // Clears the old page's frame, so the shared playerView leaves it.
                            if (it is FrameLayout) {
                                it
                            } else {
                                null
                            }
                        }
                        ?.let { frm ->
                            frm.removeAllViews()
                        }

                activity.mAdapter.getViewByPosition(i, R.id.sb_progress)
                        .let {
                            if (it is SeekBar) {
                                it
                            } else {
                                null
                            }
                        }
                        ?.let { sb ->
                            sb.progress = 0
                            // Only the current page's seek bar forwards drags to onProgressChanged
                            // and the tracking callbacks.
                            sb.setOnSeekBarChangeListener(activity)
                        }

                // A View can have only one parent, and addView below throws IllegalStateException
                // if playerView is still attached elsewhere. Clearing the old parent prevents
                // that.
                if(activity.playerView.parent != null){
                    (activity.playerView.parent as ViewGroup).removeAllViews()
                }

                activity.mAdapter.getViewByPosition(i, R.id.player_view)
                        .let {
                            if (it is FrameLayout) {
                                it
                            } else {
                                null
                            }
                        }
                        ?.let { frm ->
                            frm.addView(activity.playerView)
                        }

                // Throws ClassCastException if the adapter holds an item that is not a Video.
                val videoModel = activity.mAdapter.data[i] as Video

                val dataSourceFactory = DefaultDataSource.Factory(activity)
                val extractorsFactory = DefaultExtractorsFactory()
                val drmProvider = DefaultDrmSessionManagerProvider()
                val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
                // Prefers the URL without a watermark, falls back to the watermarked one, and uses
                // an empty string when both are null.
                val videoPath =
                        videoModel.noWaterMarkUrl ?: videoModel.waterMarkUrl
                        ?: ""
                val mediaItem = MediaItem.fromUri(videoPath)
                // MediaItem.fromUri sets a local configuration, so this check only confirms the
                // item has a URI-backed configuration.
                Objects.requireNonNull(mediaItem.localConfiguration)
                // The source checks whether to keep loading after every 1048576 bytes, which is 1
                // MiB.
                val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .setLoadErrorHandlingPolicy(loadErrorPolicy)
                        .setContinueLoadingCheckIntervalBytes(1048576)
                        .createMediaSource(mediaItem)
                activity.player.setMediaSource(videoSource)
                // Once prepared, onPlaybackStateChanged starts playback when the state reaches
                // READY.
                activity.player.prepare()
                // showGuide = true schedules an automatic hide of the details panel and top bar
                // for the new page.
                activity.toggleDetails(i, visible = true, showGuide = true)
            }
        }
    }
    override fun inflateBinding(): ViewBinding {
        return ActivityTrendsPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Playback starts on READY only while the activity is at least RESUMED. A page prepared while
     * the activity is in the background therefore stays paused.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackState = state
        if (playbackState == Player.STATE_READY) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) resumePlayback()
        }
    }

    /**
     * Set in onPause and consumed in onResume to decide whether playback restarts.
     */
    private var resumeAfterPause = false

    /**
     * Page whose seek bar and frame playAtPosition detaches before moving to a new page.
     */
    var lastPosition: Int = 0
    /**
     * Page that pause, resume, the seek callbacks and the logo click act on.
     */
    var currentPosition: Int = 0
    /**
     * Starts at 1, which is Player.STATE_IDLE, until the first state change arrives.
     */
    var playbackState = 1
    /**
     * True from the start of a seek-bar drag until 100 ms after the seek is issued.
     */
    var isSeeking = false
    /**
     * Records the last visibility passed to toggleDetails.
     */
    var isDetailsVisible = false

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // With nothing to show, the activity closes before any view or the player is set up.
        if (VideoListHolder.videos.isEmpty()) {
            finish()
            return
        }
        // Stops and releases the audio player so its sound does not overlap video playback.
        AudioPlayerManager.stopAudio()
        AudioPlayerManager.release()

        val binding = this.binding as ActivityTrendsPlayerBinding
        with(binding) {
            back.setOnClickListener(this@TrendsVideoPlayerActivity)
            tiktokLogo.setOnClickListener(this@TrendsVideoPlayerActivity)

            // The adapter shows the shared VideoListHolder.videos list, and child clicks go to
            // AdapterChildClickListener.
            mAdapter =
                    RVTrendsVideoPlayerAdapter(
                            VideoListHolder.videos
                    ).apply {
                        setOnItemChildClickListener(AdapterChildClickListener(this@TrendsVideoPlayerActivity))
                    }
            rvPlayer.adapter = mAdapter

            // Videos page vertically and images page horizontally, matching the two guide
            // animations below.
            rvPlayer.layoutManager =
                    ViewPagerLayoutManager(
                            this@TrendsVideoPlayerActivity,
                            if (VideoListHolder.enabled) {
                                RecyclerView.VERTICAL
                            } else {
                                RecyclerView.HORIZONTAL
                            }
                    ).apply {
                        pageListener = TrendsPageChangeListener(this@TrendsVideoPlayerActivity)
                    }

            // Posted so that it runs after rvPlayer has been laid out.
            rvPlayer.post(
                    TrendsPlayerScrollRunnable(this@TrendsVideoPlayerActivity)
            )

            clAnimGuide.setOnTouchListener(GuideTouchListener(this@TrendsVideoPlayerActivity))

            // The swipe guide is considered only when there is more than one page. Each mode has
            // its own preference key, so each guide appears once per install.
            if (VideoListHolder.videos.size > 1) {
                if (VideoListHolder.enabled && !AppUtils.prefGetBoolean(
                                this@TrendsVideoPlayerActivity,
                                "HAS_SHOWED_VIDEO_PLAYER_GUIDE",
                                false
                        )
                ) {
                    val editor = AppUtils.prefEditor(this@TrendsVideoPlayerActivity)
                    editor.putBoolean("HAS_SHOWED_VIDEO_PLAYER_GUIDE", true)
                    // commit() writes the flag synchronously before the guide is set up.
                    editor.commit()

                    INotificationSideChannel._Parcel.q2(clAnimGuide, false)

                    playerAnimation.setAnimation("anim/player_guide_anim.json")
                    guideTip.text = getString(R.string.slide_to_view_next_video)

                    val layoutParams = (playerAnimation.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                // The video guide animation is square, 130 dp on each side.
                                width = AppUtils.convertDpToPixel(130f)
                                height = width
                            }

                    playerAnimation.layoutParams = layoutParams
                } else if (!VideoListHolder.enabled && !AppUtils.prefGetBoolean(
                                this@TrendsVideoPlayerActivity,
                                "HAS_SHOWED_IMAGE_PLAYER_GUIDE",
                                false
                        )
                ) {
                    val editor = AppUtils.prefEditor(this@TrendsVideoPlayerActivity)
                    editor.putBoolean(
                            "HAS_SHOWED_IMAGE_PLAYER_GUIDE",
                            true
                    )
                    // Same once-only flag as the video branch, but under the image key.
                    editor.commit()

                    INotificationSideChannel._Parcel.q2(clAnimGuide, false)

                    playerAnimation.setAnimation("anim/horizontal_swipe.json")
                    guideTip.text = getString(R.string.swipe_to_view_next_image)

                    val layoutParams = (playerAnimation.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                // The horizontal swipe animation uses a 167 by 103 dp box.
                                width = AppUtils.convertDpToPixel(167f)
                                height = AppUtils.convertDpToPixel(103f)
                            }

                    playerAnimation.layoutParams = layoutParams
                } else {
                    INotificationSideChannel._Parcel.q2(clAnimGuide, true)
                }
            } else {
                INotificationSideChannel._Parcel.q2(clAnimGuide, true)
            }

            INotificationSideChannel._Parcel.q2(gTop, false)
        }
    }

    override fun onBackPressed() {
        // Back navigation runs only when the interstitial listener reports onAdMuted. Any other ad
        // outcome leaves the activity open.
        AdLoader.showExitInterstitial(
                this@TrendsVideoPlayerActivity,
                object : InterstitialAdListener() {
                    override fun onAdMuted(muted: Boolean) {
                        invokeBackPressed()
                    }
                }
        )
    }

    /**
     * Runs the platform back handling that onBackPressed overrides.
     */
    private fun invokeBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        with(binding as ActivityTrendsPlayerBinding) {
            when (v) {
                back -> onBackPressed()
                tiktokLogo -> {
                    // Uses currentPosition, so it opens the page being viewed. A null awemeId
                    // becomes an empty string in the share URL.
                    val data = mAdapter.data[currentPosition] as Video
                    LabelRepository.openInTikTok(
                            this@TrendsVideoPlayerActivity,
                            LabelRepository.buildShareUrl(
                                    data.authorUniqueId,
                                    data.awemeId ?: ""
                            )
                    )
                }
            }
        }
    }
    override fun onDestroy() {
        if (VideoListHolder.enabled) {
            // The player is released only in video mode, the only mode that uses it.
            player.release()
        }

        // Cancels any pending auto-hides so they do not run against views that have been
        // destroyed.
        ViewHideScheduler.cancelAll()

        super.onDestroy()
    }

    fun pausePlayback() {
        // Image mode has no playback, so this and resumePlayback return at once.
        if (!VideoListHolder.enabled) return

        player.pause()
        // The icon may not exist if the page is not laid out, so the lookup result is nullable.
        mAdapter.getViewByPosition(
                currentPosition,
                R.id.iv_play_or_pause
        )?.let { INotificationSideChannel._Parcel.q2(it, false) }
    }

    /**
     * Starts the player and updates the play or pause icon on the current page.
     */
    fun resumePlayback() {
        if (!VideoListHolder.enabled) return

        player.play()
        mAdapter.getViewByPosition(
                currentPosition,
                R.id.iv_play_or_pause
        )?.let { INotificationSideChannel._Parcel.q2(it, true) }
    }

    override fun onPause() {
        if (VideoListHolder.enabled) {
            // True only when playback was requested but not yet running, for example while
            // buffering. It is false when the video was actually playing, and also when play was
            // not requested.
            resumeAfterPause = !player.isPlaying && player.playWhenReady
            // Pauses both a playing video and one that would start as soon as buffering ends.
            if (player.isPlaying || resumeAfterPause) pausePlayback()
        }

        super.onPause()

        // Reads pauseTime and resumeTime after super.onPause() returns and adds their difference
        // to the shared counter. Both are then zeroed so the next span is measured from scratch.
        TikLikeAnalytics.startTimeMs +=
                (this.pauseTime - this.resumeTime)

        this.pauseTime = 0L
        this.resumeTime = 0L
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when onPause recorded the buffering case, and clears the flag so a later
        // resume does not repeat it.
        if (resumeAfterPause) {
            resumeAfterPause = false
            resumePlayback()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only drags update the time label, not programmatic changes. Example: a duration of
            // 30000 ms, progress 50 and max 100 give 15000 ms. A null seekBar falls back to a max
            // of 100.
            mAdapter.getViewByPosition(currentPosition, R.id.current_time).let {
                if (it is TextView) {
                    it
                } else {
                    null
                }
            }?.let { tv ->
                tv.text =
                        NumberFormatter.formatTime(
                                (player.duration * progress / (seekBar?.max ?: 100))
                        )
            }
        }
    }

    /**
     * Marks the start of a drag, which onStopTrackingTouch clears after the seek.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        viewModel.viewModelScope.launch {
            // Uses the same scaling as the label: 40 of 100 on a 10000 ms video seeks to 4000 ms.
            // Without a seekBar the target is 0.
            player.seekTo((player.duration * (seekBar?.progress ?: 0)) / (seekBar?.max ?: 100))
            // The 100 ms delay keeps isSeeking true briefly after seekTo returns.
            withContext(Dispatchers.Main) {
                delay(100L)
            }

            isSeeking = false
        }
    }

   /**
    * Shows or hides the details panel of the page at position and the top bar, and records the
    * result in isDetailsVisible.
    */
   fun toggleDetails(position: Int, visible: Boolean, showGuide: Boolean) {
        with(binding as ActivityTrendsPlayerBinding) {
            if (visible) {
                isDetailsVisible = true

                if (showGuide) {
                    // Auto hide
                    mAdapter.getViewByPosition(position, R.id.cl_details)?.let {
                        // With the guide, the panel and top bar are shown and then handed to
                        // ViewHideScheduler to hide later.
                        ViewHideScheduler.schedule(it, 2, 2000L)
                    }

                    ViewHideScheduler.schedule(gTop, 2, 2000L)
                } else {
                    // Hiện guide top
                    gTop.post(ShowTopBarRunnable(this@TrendsVideoPlayerActivity))

                    // Without the guide, the panel is shown through a posted runnable and no
                    // auto-hide is scheduled.
                    mAdapter.getViewByPosition(position, R.id.cl_details)?.let {
                        INotificationSideChannel._Parcel.q2(it, true)
                        it.post(ViewShowRunnable(it))
                    }
                }
            } else {
                isDetailsVisible = false

                // Hiding cancels any pending auto-hides first, so none of them acts on the panel
                // later.
                ViewHideScheduler.cancelAll()

                gTop.post { INotificationSideChannel._Parcel.q2(gTop, false) }

                // The panel's view may not exist for an off-screen position, in which case only
                // the top bar is affected.
                mAdapter.getViewByPosition(position, R.id.cl_details)?.let {
                    INotificationSideChannel._Parcel.q2(it, false)
                    it.post(ViewVisibilityRunnable(it))
                }
            }
        }
    }

    /**
     * Always acts on currentPosition and never schedules the auto-hide.
     */
    fun onDetailsVisibilityChanged(visible: Boolean) {
        toggleDetails(currentPosition, visible, false)
    }

    // Hands the first parsed media entity to the download service, if it is bound
    class DownloadParseCallback : DownloadCallback2 {
        /**
         * Single-entity results are ignored; only list results start a download.
         */
        override fun onEntityReady(ttMediaEntity: TTMediaEntity) {
        }

        override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
            try {
                // first() throws NoSuchElementException on an empty list. The catch below absorbs
                // it, so an empty result starts no download.
                val ttMedia = ttMediaEntities.first()
                MediaFileHelper.downloadBinder?.startDownload(ttMedia)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * An empty parse result does nothing.
         */
        override fun onNoResult() {
        }
    }

}
