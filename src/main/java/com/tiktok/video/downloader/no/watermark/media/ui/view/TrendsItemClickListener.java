/*
 * Item click handler for a trends list adapter that opens the fragment's video list with true,
 * whichever item or position was clicked.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosFragment;

public final class TrendsItemClickListener implements OnItemClickListener {
    public final TrendsVideosFragment fragment;

    public TrendsItemClickListener(TrendsVideosFragment trendsVideosFragment) {
        this.fragment = trendsVideosFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrendsVideosFragment fragment = this.fragment;
        // Each argument is null-checked first, so a null fragment, adapter or view throws before
        // the list opens.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int initialIndex = TrendsVideosFragment.Companion.getIndex();
        fragment.openVideoList(true);
    }
}
