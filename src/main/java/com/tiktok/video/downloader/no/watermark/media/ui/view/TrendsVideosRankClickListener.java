/*
 * Click handler that opens the video-rank sort menu for a TrendsVideosRankFragment. The menu is
 * anchored on the clicked view, with the fragment's current order label passed in. The choice goes
 * to a new OrderSelectListener bound to that fragment.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosRankFragment;

public final class TrendsVideosRankClickListener implements View.OnClickListener {
    public final TrendsVideosRankFragment fragment;

    public TrendsVideosRankClickListener(TrendsVideosRankFragment trendsVideosRankFragment) {
        this.fragment = trendsVideosRankFragment;
    }

    @Override
    public final void onClick(View view) {
        TrendsVideosRankFragment fragment2 = this.fragment;

        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // A fragment that is not attached to an activity ignores the click, which keeps
        // requireActivity from throwing IllegalStateException.
        if (fragment2.getActivity() != null) {
            Intrinsics.checkNotNull(view);
            FragmentActivity activity = fragment2.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            SortMenu.show(view, activity, "MENU_TYPE_VIDEO_RANK", fragment2.getOrderLabel(), new TrendsVideosRankFragment.OrderSelectListener(fragment2));
        }
    }
}
