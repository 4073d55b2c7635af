/*
 * Binds one hashtag ranking item: a ConstraintLayout root with a rank icon, number and title
 * texts, and play, digg, video and trending count texts. bind looks up seven children in order and
 * passes the root twice, so itemRoot and the private rootView are the same object. It throws a
 * NullPointerException naming the first missing id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvPlaceHolderHashtagRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the root itself rather than from a lookup, so when built by bind it is always
     * the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final AutoTextView atvNumber;

    /**
     * An AutoTextView under atv_title; bind sets no text on it.
     */
    @NonNull
    public final AutoTextView atvTitle;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    @NonNull
    public final TextView tvVideoCount;

    @NonNull
    public final TextView tvTrendingCount;

    /**
     * The two AutoTextViews and four TextViews are positional, and swapping any within a type
     * compiles, so bind's call order must match this list.
     */
    public ItemRvPlaceHolderHashtagRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivRank, @NonNull AutoTextView atvNumber, @NonNull AutoTextView atvTitle, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount, @NonNull TextView tvVideoCount, @NonNull TextView tvTrendingCount) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivRank = ivRank;
        this.atvNumber = atvNumber;
        this.atvTitle = atvTitle;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
        this.tvVideoCount = tvVideoCount;
        this.tvTrendingCount = tvTrendingCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvPlaceHolderHashtagRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and gets no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvPlaceHolderHashtagRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_place_holder_hashtag_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvPlaceHolderHashtagRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup, so the error names the first absent view in this
            // order, starting from iv_rank.
            id = R.id.iv_rank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }
            id = R.id.atv_number;
            AutoTextView atvNumber = rootView.findViewById(id);
            if (atvNumber == null) {
                break missingId;
            }
            id = R.id.atv_title;
            AutoTextView atvTitle = rootView.findViewById(id);
            if (atvTitle == null) {
                break missingId;
            }
            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }
            id = R.id.tv_digg_count;
            TextView tvDiggCount = rootView.findViewById(id);
            if (tvDiggCount == null) {
                break missingId;
            }
            id = R.id.tv_video_count;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }
            // tv_trending_count is checked last, but it must still exist for bind to succeed.
            id = R.id.tv_trending_count;
            TextView tvTrendingCount = rootView.findViewById(id);
            if (tvTrendingCount == null) {
                break missingId;
            }
            // Both casts require the root to be a ConstraintLayout; a different type throws
            // ClassCastException.
            return new ItemRvPlaceHolderHashtagRankingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRank, atvNumber, atvTitle, tvPlayCount, tvDiggCount, tvVideoCount, tvTrendingCount);
        }
        // The readable name, such as one ending in id/tv_video_count, goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
