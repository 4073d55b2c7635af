/*
 * Click listener on the tag profile screen. It copies the current tag's title to the clipboard,
 * reports a hashtag_detail_copy event whose second value depends on a config flag, and then calls
 * a helper with the text_copied string resource.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags.TrendsTagsProfileActivity;

public final class TagCopyClickListener implements View.OnClickListener {
    public final TrendsTagsProfileActivity activity;

    public TagCopyClickListener(TrendsTagsProfileActivity trendsTagsProfileActivity) {
        this.activity = trendsTagsProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        TrendsTagsProfileActivity trendsTagsProfileActivity = this.activity;
        Intrinsics.checkNotNullParameter(trendsTagsProfileActivity, "this$0");
        String title;
        // When getData() returns null, a null title is still passed to the clipboard helper; the
        // copy is not skipped.
        Tag tag = (Tag) trendsTagsProfileActivity.getData();
        if (tag != null) {
            title = tag.getTitle();
        } else {
            title = null;
        }
        AppUtils.copyToClipboard(trendsTagsProfileActivity, title);
        // When show counts are enabled the event is tagged ranking, otherwise trending.
        if (AppConfig.Companion.getShowCountsEnabled()) {
            Analytics.INSTANCE.report("hashtag_detail_copy", "ranking");
        } else {
            Analytics.INSTANCE.report("hashtag_detail_copy", "trending");
        }
        INotificationSideChannel._Parcel.w2(trendsTagsProfileActivity, R.string.text_copied);
    }
}
