/*
 * Click listener that ignores which view was clicked and calls openVideoList(true) on the trends
 * videos fragment it was built with.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosFragment;

public final class TrendsVideosClickListener implements View.OnClickListener {
    public final TrendsVideosFragment fragment;

    public TrendsVideosClickListener(TrendsVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openVideoList(true);
    }
}
