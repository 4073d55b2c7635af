/*
 * Receives the player's callback before each video frame is rendered. Unless the activity reports
 * that it is tracking, it launches a ProgressUpdateCoroutine on the activity view model's scope.
 * The coroutine gets the activity, the first timestamp argument and the player. The ExoPlayer
 * interface defines that argument as the frame's presentation time in microseconds. launch does
 * not wait, so a new coroutine starts for every frame while tracking is off.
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

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity;

public final class VideoFrameListener implements VideoFrameMetadataListener {

    public final TrendsTopicPlayerActivity activity;
    public final ExoPlayer exoPlayer;

    public VideoFrameListener(TrendsTopicPlayerActivity activity, ExoPlayer videoPlayer) {
        this.activity = activity;
        this.exoPlayer = videoPlayer;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long j, long j2, Format format,
                                           MediaFormat formatString) {
        TrendsTopicPlayerActivity activity = this.activity;
        ExoPlayer exoPlayer = this.exoPlayer;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exoPlayer, "$exoPlayer");
        Intrinsics.checkNotNullParameter(format, "format");
        // While the activity is tracking, frames start no progress update.
        if (!activity.isTracking()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(activity, j, exoPlayer));
        }
    }
}
