package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaFormat;

import androidx.lifecycle.ViewModelKt;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class VideoFormatListener implements FrameMetadataListener {
    public final TrendsVideoPlayerActivity activity;
    public final VideoPlayer player;

    public VideoFormatListener(TrendsVideoPlayerActivity trendsVideoPlayerActivity, VideoPlayer videoPlayer) {
        this.activity = trendsVideoPlayerActivity;
        this.player = videoPlayer;
    }

    /**
     * Runs for each video frame. While seeking, nothing happens. Otherwise each frame launches a
     * new coroutine in the view model scope with that frame's presentation time.
     */
    @Override
    public final void onVideoFrame(long presentationTimeUs, long releaseTimeNs, Format2 format, MediaFormat mediaFormat) {
        TrendsVideoPlayerActivity trendsVideoPlayerActivity = this.activity;
        VideoPlayer videoPlayer = this.player;
        Intrinsics.checkNotNullParameter(trendsVideoPlayerActivity, "this$0");
        Intrinsics.checkNotNullParameter(videoPlayer, "$exoPlayer");
        Intrinsics.checkNotNullParameter(format, "format");
        if (!trendsVideoPlayerActivity.isSeeking) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(trendsVideoPlayerActivity.getViewModel()), null, null, new ProgressUpdater(trendsVideoPlayerActivity, presentationTimeUs, videoPlayer, null), 3, null);
        }
    }
}
