/*
 * Click handler for a trends profile's download button. It sends the DOWNLOAD command to the
 * page's TikWeb if one exists. When the shown data is Music, it also reports a
 * song_detail_download event labelled "ranking" or "trending", depending on AppConfig's
 * show-counts flag.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TikWeb tikWeb = activity.getTikWeb();
        // getTikWeb may return null; then no command is sent, but the report below still runs.
        if (tikWeb != null) {
            tikWeb.sendCommand(WebConstants.DOWNLOAD);
        }
        // Data of any other type triggers no report at all.
        if (activity.getData() instanceof Music) {
            if (AppConfig.Companion.getShowCountsEnabled()) {
                MyApp app = MyApp.instance;
                Analytics.INSTANCE.report("song_detail_download", "ranking");
            } else {
                MyApp app2 = MyApp.instance;
                Analytics.INSTANCE.report("song_detail_download", "trending");
            }
        }
    }
}
