/*
 * Click handler on a trends profile page that logs which kind of entity was opened, then passes
 * the activity and a URL to LabelRepository. The URL comes from the page currently loaded in the
 * embedded web view when there is one, otherwise from the activity's profile URL.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebView;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity;

public final class TrendsProfileClickListener implements View.OnClickListener {
    public final BaseTrendsProfileActivity activity;

    public TrendsProfileClickListener(BaseTrendsProfileActivity baseTrendsProfileActivity) {
        this.activity = baseTrendsProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseTrendsProfileActivity activity = this.activity;
        BaseTrendsEntity entity = (BaseTrendsEntity) activity.getData();
        // Users always log the creator ranking label; music and tags log a ranking label when
        // counts are shown and a trending label otherwise; any other entity type logs nothing but
        // still reaches the open step.
        if (entity instanceof User) {
            Analytics.INSTANCE.report("video_detail_click_tk", "ranking_creator");
        } else if (entity instanceof Music) {
            if (AppConfig.Companion.getShowCountsEnabled()) {
                Analytics.INSTANCE.report("video_detail_click_tk", "ranking_song");
            } else {
                Analytics.INSTANCE.report("video_detail_click_tk", "trending_song");
            }
        } else if (entity instanceof Tag) {
            if (AppConfig.Companion.getShowCountsEnabled()) {
                Analytics.INSTANCE.report("video_detail_click_tk", "ranking_hashtag");
            } else {
                Analytics.INSTANCE.report("video_detail_click_tk", "trending_hashtag");
            }
        }
        // Use the page currently shown in the web view, else the profile's own URL.
        TikWeb tikWeb = activity.getTikWeb();
        WebView webView;
        String url;
        // The condition short-circuits, so a missing web view holder, web view or loaded URL each
        // falls back to the profile URL.
        if (tikWeb == null || (webView = tikWeb.getWeb()) == null || (url = webView.getUrl()) == null) {
            url = activity.getProfileUrl();
        }
        // Throws NullPointerException if the fallback URL is also null, before anything is opened.
        Intrinsics.checkNotNull(url);
        LabelRepository.INSTANCE.openInTikTok(activity, url);
    }
}
