/*
 * Keeps one shared ExoPlayer that plays a single audio source at a time and reports to one
 * registered PlaybackListener. A source is chosen either by a media entity or by a URL. Each play
 * call builds the player if needed. It then either resumes or toggles the current source, or swaps
 * in a new media source, prepares it and restarts the progress loop. PlayerEventListener updates
 * isPlaying from the playback state and, after a track ends, triggers release, so the next play
 * call starts with a new player.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AudioPlayerManager {
    /**
     * Main-thread scope shared by the progress loop, the loop cancellations and the delayed
     * release after a track ends; it is created on first use.
     */
    private val scope by lazy { MainScope() }
    /**
     * loop cancels the previous job before storing the new one here, and release and stopAudio
     * cancel it.
     */
    private var loopJob: Job? = null
    var currentUrl: String? = null
    var currentItem: TTMediaEntity? = null
    /**
     * Set by the play paths and pause, and overwritten by PlayerEventListener on every state
     * change.
     */
    var isPlaying = false

    var player: ExoPlayer? = null

    var listener: PlaybackListener? = null

    private fun initPLayer() {
        if (player == null) {
            player =
                ExoPlayer.Builder(MyApp.application).build().apply {
                    addListener(PlayerEventListener())
                    // playWhenReady starts playback once the source is buffered; with repeat off
                    // the player reaches STATE_ENDED, which triggers the automatic release.
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_OFF
                }
        }
    }

    // Reports the playback progress every 100 ms until the player is gone or has ended.
    private fun loop() {
        loopJob?.cancel()
        loopJob =
            scope.launch {
                // Checked before the loop starts, so with no player or an ended track the
                // coroutine finishes without reporting.
                var running = player != null && player?.playbackState != Player.STATE_ENDED
                withContext(Dispatchers.IO) {
                    ensureActive()
                    while (running) {
                        ensureActive()
                        delay(100)
                        ensureActive()
                        // Player state is read on the main thread, and the loop ends after the
                        // first check that finds the player gone or ended.
                        withContext(Dispatchers.Main) {
                            running = player != null && player?.playbackState != Player.STATE_ENDED
                            listener?.onProgress(player!!.currentPosition, player!!.duration)
                        }
                    }
                }
            }
    }

    fun playItem(item: TTMediaEntity) {
        initPLayer()

        if (player == null) {
            return
        }

        // The same entity only resumes when paused; a call while playing does nothing, unlike
        // playUrl, which toggles.
        if (currentItem?.entityId == item.entityId) {
            if (!isPlaying) {
                isPlaying = true
                // After stopAudio the player is IDLE and the loop was cancelled, so it must be
                // prepared again and the loop restarted.
                if (player?.playbackState == Player.STATE_IDLE) {
                    player?.prepare()
                    loop()
                }
                player?.play()
                isPlaying = true
            }
        } else {
            currentItem = item.clone()

            player?.pause()


            val dsf = DefaultDataSource.Factory(MyApp.application)

            val source =
                DefaultMediaSourceFactory(dsf, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(item.saveUri))

            player?.setMediaSource(source)
            player?.prepare()
            player?.play()
            isPlaying = true
            loop()
        }
    }


    fun playUrl(url: String?) {
        url ?: return

        initPLayer()

        if (player == null) {
            return
        }

        // Repeating the current URL toggles play and pause without preparing; stopAudio clears
        // currentUrl, so the next call takes the new-URL path.
        if (url == currentUrl) {

            if (!isPlaying) {
                isPlaying = true
                player?.play()
                isPlaying = true
            } else {
                isPlaying = false
                player?.pause()
                isPlaying = false
            }
        } else {
            // Only currentUrl changes here; currentItem keeps its previous value.
            currentUrl = url

            player?.pause()


            val dsf = DefaultDataSource.Factory(MyApp.application)

            val source =
                DefaultMediaSourceFactory(dsf, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(url))


            player?.setMediaSource(source)
            player?.prepare()
            player?.play()

            isPlaying = true

            loop()
        }
    }


    /**
     * The listener is cleared too, so callers must register it again after any release, including
     * the automatic one at track end.
     */
    fun release() {
        // stop the progress loop
        val job = loopJob
        // The cancellation is launched rather than awaited, so it can finish after this method
        // returns.
        scope.launch {
            job?.cancelAndJoin()
        }

        currentUrl = null
        currentItem = null
        listener = null
        isPlaying = false
        player?.release()
        player = null
    }

    /**
     * Unlike release, this keeps the player and listener and leaves currentItem set, so playItem
     * with the same entity afterwards prepares the stopped player again and plays it.
     */
    fun stopAudio() {
        player?.stop()

        isPlaying = false
        currentUrl = null

        // stop the progress loop
        val job = loopJob
        scope.launch {
            job?.cancelAndJoin()
        }
    }

    /**
     * onProgress passes the player's position and duration in milliseconds, and onPlaybackState
     * passes Player.STATE_* values.
     */
    interface PlaybackListener {
        fun onProgress(progress: Long, duration: Long)

        fun onPlaybackState(state: Int)

        fun onPlayingChanged(isPlaying: Boolean)
    }

    private class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Any state but READY, such as BUFFERING or IDLE, marks the manager as not playing.
            isPlaying = playbackState == Player.STATE_READY

            listener?.onPlaybackState(playbackState)

            // Once a track ends, waits 500 ms and then, if playback is still ended, releases
            // everything, so the next play call builds a fresh player.
            if (playbackState == Player.STATE_ENDED) {
                scope.launch {
                    withContext(Dispatchers.IO) {
                        delay(500)
                    }

                    // This second check skips the release if playback was restarted during the
                    // delay.
                    if (player?.playbackState == Player.STATE_ENDED) {
                        release()
                    }
                }
            }
        }

        /**
         * Only forwards the player's flag; the manager's isPlaying is not changed here.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listener?.onPlayingChanged(isPlaying)
        }
    }
}
