/*
 * Click handler for the trends video list. It only acts while the fragment is attached to an
 * activity. It then looks up the clicked position in the adapter's data, and ignores any item that
 * is not a Video. For a Video, it reports the "trend_video_detail" analytics event with no
 * parameters. It then builds a share URL from the video's author unique id and aweme id via
 * LabelRepository.buildShareUrl. Finally it opens TrendsWebPlayerActivity with that URL and false
 * as the third argument.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoAdapter;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsWebPlayerActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosTrendFragment;

public final class TrendsVideoItemClickListener implements OnItemClickListener {
    public final RVTrendsVideoAdapter adapter;
    public final TrendsVideosTrendFragment fragment;

    public TrendsVideoItemClickListener(TrendsVideosTrendFragment trendsVideosTrendFragment, RVTrendsVideoAdapter rVTrendsVideoAdapter) {
        this.fragment = trendsVideosTrendFragment;
        this.adapter = rVTrendsVideoAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TrendsVideosTrendFragment trendsVideosTrendFragment = this.fragment;
        RVTrendsVideoAdapter rVTrendsVideoAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(trendsVideosTrendFragment, "this$0");
        Intrinsics.checkNotNullParameter(rVTrendsVideoAdapter, "$it");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity is null once the fragment is detached. Checking it first keeps
        // requireActivity below from throwing IllegalStateException.
        if (trendsVideosTrendFragment.getActivity() != null) {
            // The position i indexes the adapter's data list directly, so a position outside that
            // list makes get throw.
            Object item = rVTrendsVideoAdapter.getData().get(i);
            if (item instanceof Video) {
                MyApp.Companion companion = MyApp.Companion;
                Analytics.INSTANCE.report("trend_video_detail", null);
                FragmentActivity requireActivity = trendsVideosTrendFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String buildShareUrl = LabelRepository.buildShareUrl(((Video) item).getAuthorUniqueId(), ((Video) item).getAwemeId());
                TrendsWebPlayerActivity.start(requireActivity, buildShareUrl, false);
            }
        }
    }
}
