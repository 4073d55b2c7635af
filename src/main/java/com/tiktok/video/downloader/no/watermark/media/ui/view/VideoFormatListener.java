/*
 * Frame metadata listener for the trends video player. Before each video frame is rendered it
 * launches a ProgressUpdater coroutine in the activity's view-model scope, passing the activity,
 * the frame's presentation time and the player, unless the activity reports seeking.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaFormat;

import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class VideoFormatListener implements VideoFrameMetadataListener {
    public final TrendsVideoPlayerActivity activity;
    public final ExoPlayer player;

    public VideoFormatListener(TrendsVideoPlayerActivity trendsVideoPlayerActivity, ExoPlayer videoPlayer) {
        this.activity = trendsVideoPlayerActivity;
        this.player = videoPlayer;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        TrendsVideoPlayerActivity trendsVideoPlayerActivity = this.activity;
        ExoPlayer videoPlayer = this.player;
        // Null checks on the captured activity and player and on the frame format; a null throws
        // before any coroutine is launched.
        Intrinsics.checkNotNullParameter(trendsVideoPlayerActivity, "this$0");
        Intrinsics.checkNotNullParameter(videoPlayer, "$exoPlayer");
        Intrinsics.checkNotNullParameter(format, "format");
        // While isSeeking() is true frames launch nothing, so no progress update is made for
        // frames rendered during a seek.
        if (!trendsVideoPlayerActivity.isSeeking()) {
            // A new coroutine is launched for every rendered frame; being in the view-model scope,
            // it is cancelled once that scope is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(trendsVideoPlayerActivity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressUpdater(trendsVideoPlayerActivity, presentationTimeUs, videoPlayer));
        }
    }
}
