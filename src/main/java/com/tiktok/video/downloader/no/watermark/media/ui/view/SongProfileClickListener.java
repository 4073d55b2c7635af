/*
 * Click handler on the song profile screen. It asks the trends view model to parse a link built
 * from the current song's title and music id, passing a new download callback for the result. It
 * does nothing when the clicked view is selected, or when the title or the id is null or empty.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsProfileActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM;

public final class SongProfileClickListener implements View.OnClickListener {
    public final TrendsSongsProfileActivity activity;

    @Override
    public final void onClick(View view) {
        TrendsSongsProfileActivity trendsSongsProfileActivity = this.activity;
        int i = TrendsSongsProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(trendsSongsProfileActivity, "this$0");
        // A selected view ends the handler at once, before the activity's data is read.
        if (view.isSelected()) {
            return;
        }
        // getData is read again for each field, and each read is cast to Music.
        Music music = (Music) trendsSongsProfileActivity.getData();
        String title = music != null ? music.getTitle() : null;
        if (!(title == null || title.length() == 0)) {
            Music music2 = (Music) trendsSongsProfileActivity.getData();
            String musicId = music2 != null ? music2.getMusicId() : null;
            if (!(musicId == null || musicId.length() == 0)) {
                TrendsVM trendsVM = (TrendsVM) trendsSongsProfileActivity.getViewModel();
                LabelRepository instance = LabelRepository.INSTANCE;
                BaseTrendsEntity baseTrendsEntity = trendsSongsProfileActivity.getData();
                // These null checks repeat the emptiness checks above. They pass as long as
                // getData returns the same data between reads.
                Intrinsics.checkNotNull(baseTrendsEntity);
                String title2 = ((Music) baseTrendsEntity).getTitle();
                Intrinsics.checkNotNull(title2);
                BaseTrendsEntity baseTrendsEntity2 = trendsSongsProfileActivity.getData();
                Intrinsics.checkNotNull(baseTrendsEntity2);
                String musicId2 = ((Music) baseTrendsEntity2).getMusicId();
                Intrinsics.checkNotNull(musicId2);
                // LabelRepository builds the URL from the title and id. Each click that gets this
                // far creates a fresh MediaDownloadCallback.
                String buildMusicUrl = LabelRepository.buildMusicUrl(title2, musicId2);
                trendsVM.parseLink(buildMusicUrl, new TrendsSongsProfileActivity.MediaDownloadCallback());
            }
        }
    }

    public SongProfileClickListener(TrendsSongsProfileActivity trendsSongsProfileActivity) {
        this.activity = trendsSongsProfileActivity;
    }
}
