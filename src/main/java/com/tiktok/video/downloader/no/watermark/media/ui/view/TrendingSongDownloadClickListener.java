package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity;

public final class TrendingSongDownloadClickListener implements View.OnClickListener {

    public final BaseTrendsProfileActivity activity;

    public TrendingSongDownloadClickListener(BaseTrendsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseTrendsProfileActivity activity = this.activity;
        int defaultIndex = BaseTrendsProfileActivity.defaultIndex;
        // Throws before any work if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TikWeb tikWeb = activity.getTikWeb();
        if (tikWeb != null) {
            tikWeb.sendCommand(WebConstants.DOWNLOAD);
        }
        if (activity.data instanceof Music) {
            if (TrendsDataHolder.showCountsEnabled) {
                MyApp app = MyApp.instance;
                BuildersKt.launchDefault(MyApp.getAppScope(), null, null, new AnalyticsEvent("ranking", "song_detail_download", null), 3, null);
            } else {
                MyApp app2 = MyApp.instance;
                BuildersKt.launchDefault(MyApp.getAppScope(), null, null, new AnalyticsEvent("trending", "song_detail_download", null), 3, null);
            }
        }
    }
}
