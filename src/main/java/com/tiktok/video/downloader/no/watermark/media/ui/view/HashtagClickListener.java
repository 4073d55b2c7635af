/*
 * Item-click handler for a hashtag list. On a non-blank tag at a newly chosen position it stores
 * the tag on the activity, moves the adapter's selection and redraws it, then rebuilds the list
 * shown by the activity's topic adapter. The tag "All" keeps every topic; any other tag keeps only
 * topics whose hashtag list contains it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVHashtagAdapter;
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity;

import java.util.ArrayList;
import java.util.List;

/** Selects a hashtag and filters the topic list by it. */
public final class HashtagClickListener implements OnItemClickListener {
    public final RVHashtagAdapter adapter;
    public final TrendsTopicActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RVHashtagAdapter rVHashtagAdapter = this.adapter;
        TrendsTopicActivity trendsTopicActivity = this.activity;
        int initialIndex = TrendsTopicActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(rVHashtagAdapter, "$it");
        Intrinsics.checkNotNullParameter(trendsTopicActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // A tag that is empty or whitespace only, or a tap on the already selected position, does
        // nothing at all.
        boolean blank = ((String) rVHashtagAdapter.getData().get(position)).trim().length() == 0;
        if (!blank && rVHashtagAdapter.getSelectedPosition() != position) {
            // Stored first because the filter below reads the tag back through getSelectedTag.
            trendsTopicActivity.setSelectedTag((String) rVHashtagAdapter.getData().get(position));
            rVHashtagAdapter.setSelectedPosition(position);
            // Redraws the whole list so both the old and the new selected rows update.
            rVHashtagAdapter.notifyDataSetChanged();
            // With no topics loaded, filtering is skipped and the topic adapter keeps its current
            // contents.
            if (!trendsTopicActivity.getTopicItems().isEmpty()) {
                Iterable topicItems = trendsTopicActivity.getTopicItems();
                ArrayList filtered = new ArrayList<>();
                for (Object element : topicItems) {
                    TopicItem item = (TopicItem) element;
                    boolean matches;
                    // Example: with "All" every item passes; with "#dance" an item passes only if
                    // its hashtag list contains exactly "#dance", and an item whose list is null
                    // never passes.
                    if (Intrinsics.areEqual(trendsTopicActivity.getSelectedTag(), "All")) {
                        matches = true;
                    } else {
                        List<String> hashtagList = item.getHashtagList();
                        matches = hashtagList != null ? hashtagList.contains(trendsTopicActivity.getSelectedTag()) : false;
                    }
                    if (matches) {
                        filtered.add(element);
                    }
                }
                // The topic adapter may be null; then the filtered list is built but not shown.
                BaseQuickAdapter topicAdapter = trendsTopicActivity.getTopicAdapter();
                if (topicAdapter != null) {
                    topicAdapter.setList(filtered);
                }
            }
        }
    }

    public HashtagClickListener(RVHashtagAdapter rVHashtagAdapter, TrendsTopicActivity trendsTopicActivity) {
        this.adapter = rVHashtagAdapter;
        this.activity = trendsTopicActivity;
    }
}
