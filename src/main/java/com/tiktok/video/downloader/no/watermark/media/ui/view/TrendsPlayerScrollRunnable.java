/*
 * Runnable that jumps the RecyclerView in a TrendsVideoPlayerActivity's binding back to its first
 * position.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.recyclerview.widget.RecyclerView;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class TrendsPlayerScrollRunnable implements Runnable {
    public final TrendsVideoPlayerActivity activity;

    public TrendsPlayerScrollRunnable(TrendsVideoPlayerActivity trendsVideoPlayerActivity) {
        this.activity = trendsVideoPlayerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity activity = this.activity;
        // getBinding returns the base activity's binding type, so it is cast to
        // ActivityTrendsPlayerBinding to reach recyclerView; this holds only for the trends player
        // layout.
        RecyclerView recyclerView = ((ActivityTrendsPlayerBinding) activity.getBinding()).recyclerView;
        // scrollToPosition jumps without animation, unlike smoothScrollToPosition.
        recyclerView.scrollToPosition(0);
    }
}
