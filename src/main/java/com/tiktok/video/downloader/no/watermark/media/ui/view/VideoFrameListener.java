package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaFormat;

import androidx.lifecycle.ViewModelKt;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity;

public final class VideoFrameListener implements FrameMetadataListener {

    public final TrendsTopicPlayerActivity activity;
    public final VideoPlayer exoPlayer;

    public VideoFrameListener(TrendsTopicPlayerActivity activity, VideoPlayer videoPlayer) {
        this.activity = activity;
        this.exoPlayer = videoPlayer;
    }

    @Override
    public final void onVideoFrameRendered(long j, long j2, Format2 format,
                                           MediaFormat formatString) {
        TrendsTopicPlayerActivity activity = this.activity;
        VideoPlayer exoPlayer = this.exoPlayer;
        // Each null check throws before any work is done.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exoPlayer, "$exoPlayer");
        Intrinsics.checkNotNullParameter(format, "format");
        if (!activity.isTracking) {
            BuildersKt.launchDefault(ViewModelKt.getViewModelScope(activity.getViewModel()), null, null, new ProgressUpdateCoroutine(activity, j, exoPlayer, null), 3, null);
        }
    }
}
